/*
 * Shows a two-page screen: a ViewPager holds a BusFragment and a TransferFragment, and a
 * MagicIndicator above it shows one title per page. onCreate inflates the layout and binds
 * pagerTrip and indicator, because both setup methods use those fields. It then fills the pager
 * before building the indicator, and the indicator reads rootView's context. Title i switches the
 * pager to page i, so TITLES must list labels in the same order the fragments are added.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Activity.BaseAcitivty;
import bus.suining.systech.com.gj.View.Adapter.FragmentTabAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.suining.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.NavigatorAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.IndicatorPagerBinder;
import bus.suining.systech.com.gj.View.Fragment.BusFragment;
import bus.suining.systech.com.gj.View.Fragment.TransferFragment;
import bus.suining.systech.com.gj.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 路线页面
 */
public class BusActivity extends BaseAcitivty {

    @BindView(R.id.pager_trip)
    ViewPager pagerTrip;
    @BindView(R.id.indicator_trip)
    MagicIndicator indicator;

    /**
     * Index i labels page i: the first title goes with BusFragment and the second with
     * TransferFragment.
     */
    private static final String[] TITLES = new String[]{"实时公交", "出行规划"};
    private List<String> titleList = Arrays.asList(TITLES);
    private List<Fragment> fragments;
    private FragmentTabAdapter pagerAdapter;

    private BusFragment busFragment;
    private TransferFragment transferFragment;
    private View rootView;
    private Unbinder unbinder;

    /**
     * Adds the pages in a fixed order, bus page at index 0 and transfer page at index 1. pagerTrip
     * must already be bound, or setAdapter throws NullPointerException.
     */
    private void setupFragments() {
        fragments = new ArrayList<>();
        busFragment = new BusFragment();
        transferFragment = new TransferFragment();
        fragments.add(busFragment);
        fragments.add(transferFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        pagerTrip.setAdapter(pagerAdapter);
    }

    private void setupIndicator() {
        // Takes its context from rootView, so onCreate must assign rootView before calling this.
        CommonNavigator commonNavigator = new CommonNavigator(rootView.getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so no titles are drawn. Otherwise there is one
                // title per label, two here.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line width, corner radius and the vertical offset are given in dp and turned
                // into pixels through DensityUtils, so they keep the same look on screens of
                // different density.
                indicator.setLineWidth(DensityUtils.dp2px(context, 25.0));
                indicator.setColors(Color.parseColor("#51CE91"));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0));
                indicator.setY(DensityUtils.dp2px(context, -5.0));
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView tt = new ColorTransitionPagerTitleView(context);
                tt.setText(titleList.get(i));
                tt.setTextSize(15);
                tt.setNormalColor(Color.parseColor("#BFBFBF"));
                tt.setSelectedColor(Color.parseColor("#333333"));
                tt.setY(DensityUtils.dp2px(context, 5.0));
                // Each listener keeps its own final index. Tapping the second title shows page 1,
                // the TransferFragment.
                tt.setOnClickListener(v -> pagerTrip.setCurrentItem(i));
                return tt;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Runs after setNavigator so the bound indicator already has its title and line views to
        // move as the pager scrolls.
        IndicatorPagerBinder.bind(indicator, pagerTrip);
    }

    @OnClick({

    })
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.fragment_trip, null);
        setContentView(rootView);
        // The Unbinder returned by this call is stored for onDestroy. The result of the next bind
        // call is not kept.
        unbinder = ButterKnife.bind(this, rootView);
        ButterKnife.bind(this);
        initActivity(this);
        setupFragments();
        setupIndicator();
        // Opens on the bus page.
        pagerTrip.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is torn down. A second unbind on the
        // same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }
}
