/*
 * Backs a ViewPager image banner: each page inflates item_discovery_banner and loads one URL into
 * it with Glide. The URL list is copied once in the constructor. getCount reports many more pages
 * than there are URLs, so positions can keep growing, and instantiateItem folds every position
 * back onto a real URL index with modulo.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {


    Context context;

    private List<String> imageUrls;

    public BannerAdapter( Context context,List<String> imageUrls) {
        this.context = context;
        // A null argument gives an empty banner, and later edits to the caller's list are not seen
        // because the URLs are copied here.
        this.imageUrls=new ArrayList<>();
        if(imageUrls!=null)
            this.imageUrls.addAll(imageUrls);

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
        // With one URL the count is 1, so the pager does not cycle. With n URLs it is n*300, e.g.
        // 3 URLs give 900 pages. An empty list gives 0*300 = 0.
        return imageUrls==null?0:(imageUrls.size()==1)?1:imageUrls.size() * 300;
    }

    /**
     * 实例化对应位置的对象
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (imageUrls.size()>0){
            View view=View.inflate(context, R.layout.item_discovery_banner,null);
            ImageView itemImg=view.findViewById(R.id.item_img);

            // Maps a page position onto a URL index, e.g. position 899 with 3 URLs gives 899 % 3 =
            // 2. The check below adds the size back if Java's remainder comes out negative.
            int realPosition = position % imageUrls.size();
            if (realPosition < 0) {
                realPosition += imageUrls.size();
            }

            Glide.with(context).load(imageUrls.get(realPosition))
                    .into(itemImg);

            // Every page is a freshly inflated view that destroyItem removes again, so no view is
            // shared between pages.
            container.addView(view);
            return view;
        }else
            return null;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
