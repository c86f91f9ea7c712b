/*
 * Pages through a caller-supplied list of prebuilt views, each view serving as its own page key.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerViewAdapter extends PagerAdapter {
	private List<View> views;

	public ViewPagerViewAdapter(List<View> views) {
		this.views=views;
	}

	/**
	 * 在ViewPager中移除相应位置的视图
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view at the position rather than the passed object; they are the same view
		// as long as the list is not changed while pages are attached.
		container.removeView(views.get(position));
	}

	/**
	 * 获取视图数量
	 */
	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * 实例化对应位置的对象
	 */
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


}
