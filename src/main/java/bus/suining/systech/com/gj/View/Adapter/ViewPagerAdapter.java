/*
 * Pages through a fixed list of prebuilt views, with each view as its own page key:
 * instantiateItem attaches the view for a position and returns it, and destroyItem detaches it.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * 在ViewPager中移除相应位置的视图
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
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
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so addView throws if the listed view is still attached
        // elsewhere.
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
