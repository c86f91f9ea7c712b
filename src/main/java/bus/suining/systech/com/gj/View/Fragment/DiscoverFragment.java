/*
 * Discover screen fragment with four Butter Knife views: a banner pager, its point indicator, a
 * RecyclerView list and an outer ScrollView; its click handler is wired by the matching binding
 * class.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.BannerViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 发现
 */
public class DiscoverFragment extends Fragment {
    @BindView(R.id.lin_point)
    AddFocusPointView lin_point;
    @BindView(R.id.viewpager_banner)
    BannerViewPager viewpager_banner;
    @BindView(R.id.list_discovery)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_out)
    ScrollView scroll_out;
    
    /**
     * With no ids given, the binding attaches this handler to the fragment's root view.
     */
    @OnClick
    public void onClick(View view) {
        throw null;
    }
}
