/*
 * Shows three fragment pages in a ViewPager, with a tab indicator above them whose titles come
 * from a fixed array in the same order. onCreate binds the views and builds the fragments and
 * their adapter. It then builds the indicator and links it to the pager, and picks the first page
 * to show from the "page" intent extra. Both init methods read the bound viewPager, so
 * ButterKnife.bind has to run before them. A static field points to the live instance from
 * onCreate until that same instance is destroyed.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Adapter.FragmentTabAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.suining.systech.com.gj.View.Custom.Indicator.IndicatorPagerBinder;
import bus.suining.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.NavigatorAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerTitleView;
import bus.suining.systech.com.gj.View.Fragment.FirstLastFragment;
import bus.suining.systech.com.gj.View.Fragment.LineQueryFragment;
import bus.suining.systech.com.gj.View.Fragment.OpenLineFragment;
import bus.suining.systech.com.gj.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 乘车指南
 */
public class GuidanceActivity extends BaseAcitivty {

    @BindView(R.id.pager_guide)
    ViewPager viewPager;

    @BindView(R.id.indicator_guide)
    MagicIndicator indicator;

    private OpenLineFragment openLineFragment;
    private LineQueryFragment lineQueryFragment;
    private FirstLastFragment firstLastFragment;

    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Titles are indexed like the fragments list in initFragments (open lines, line query,
     * first/last bus), so tab i labels page i; adding a page needs a title here too.
     */
    private static final String[] titles = new String[]{"已开通线路", "智轨路线查询", "智轨首末班车"};

    /**
     * getCount reads this list, so the number of tabs equals the number of titles, three here.
     */
    private List<String> titleList = Arrays.asList(titles);

    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created live instance.
     */
    public static GuidanceActivity instance;

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 根据传入的page参数选中初始页面
     */
    private void selectInitialPage() {

        // Only the extra "2" opens the second page (index 1); any other value, or no extra at all
        // (null), opens the first. Calling equals on the literal keeps a null extra from throwing.
        String res = getIntent().getStringExtra("page");
        if ("2".equals(res))
            viewPager.setCurrentItem(1);
        else
            viewPager.setCurrentItem(0);

    }


    /**
     * 将Fragment绑定至ViewPager（实质上切换的是fragment）
     */
    private void initFragments() {
        openLineFragment = new OpenLineFragment();
        lineQueryFragment = new LineQueryFragment();
        firstLastFragment = new FirstLastFragment();

        fragments = new ArrayList<>();
        fragments.add(openLineFragment);
        fragments.add(lineQueryFragment);
        fragments.add(firstLastFragment);

        // The fragment manager passed in is the activity's own, and the pager shows the fragments
        // in list order.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 初始化顶部指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard makes the navigator report zero tabs instead of throwing.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // 80 dp is converted to pixels for the device's density before it is used as the
                // underline width.
                indicator.setLineWidth(DensityUtils.dpToPx(context, 80.0));
                indicator.setColors(Color.parseColor("#FF499FF7"));
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setTextSize(15);
                titleView.setNormalColor(Color.parseColor("#FF333333"));
                titleView.setSelectedColor(Color.parseColor("#FF499FF7"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        // This links the indicator to the pager so that tabs and pages follow each other; it runs
        // after setNavigator so the indicator already has its tabs.
        IndicatorPagerBinder.bind(indicator, viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        // Set before binding and setup, so other code can reach this instance while the pages are
        // still being built.
        instance = this;
        // This must come before initFragments and initIndicator, which use viewPager and
        // indicator.
        ButterKnife.bind(this);

        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);

        initFragments();
        initIndicator();

        selectInitialPage();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterActivity(this);
        // The identity check keeps a late destroy of an older instance from clearing the reference
        // to a newer one.
        if (instance == this) {
            instance = null;
        }
    }


}
