/*
 * Shows the complaint and suggestion screen as two tabs, one for app-related topics and one for
 * ride-related topics; tapping a topic opens FeedbackActivity. onCreate binds the views first. It
 * then calls initPagers to inflate both pages and wire their topic clicks, and initIndicator to
 * build the tab strip and bind it to the ViewPager. initIndicator runs second, so the pager
 * already has its adapter when the indicator is tied to it. Leaving by the back button or the
 * hardware back key sets result code 999 before finishing.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Adapter.ViewPagerViewAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.ColorTransitionPagerTitleView;
import bus.suining.systech.com.gj.View.Custom.Indicator.CommonNavigator;
import bus.suining.systech.com.gj.View.Custom.Indicator.IndicatorPagerBinder;
import bus.suining.systech.com.gj.View.Custom.Indicator.LinePagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.NavigatorAdapter;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerIndicator;
import bus.suining.systech.com.gj.View.Custom.Indicator.PagerTitleView;
import bus.suining.systech.com.gj.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe：投诉建议界面
 */

public class NegativeActivity extends BaseAcitivty {

    @BindView(R.id.indicator_suggestion)
    MagicIndicator indicator;
    @BindView(R.id.pager_suggestion)
    ViewPager viewPager;

    /**
     * These topic views are found by findViewById in the separately inflated pager pages, not
     * through ButterKnife, because they do not belong to the activity layout.
     */
    private TextView suggestionBetterView;
    private TextView suggestionBreakView;
    private TextView otherAppView;
    private TextView certView;
    private TextView openView;

    private ViewPagerViewAdapter pagerAdapter = null;
    /**
     * Page views in tab order: index 0 is the app page and index 1 the ride page, matching
     * TAB_TITLES.
     */
    private List<View> pagerViews = new ArrayList<>();

    /**
     * Tab labels. bindClickListeners also uses each index as the prefix of the feedback type
     * string, so this order must stay aligned with pagerViews.
     */
    private static final String[] TAB_TITLES = new String[]{"APP相关问题", "乘车相关问题"};

    /**
     * Fixed-size list view over TAB_TITLES; it supplies both the tab count and the title text to
     * the navigator.
     */
    private List<String> titles = Arrays.asList(TAB_TITLES);

    /**
     * Opens FeedbackActivity with the topic label under "type" and the topic code under "num". For
     * example, the cert topic sends type TAB_TITLES[1] + "-" + the suggestion_cert string, and num
     * "20".
     */
    private void startFeedback(String type, String num) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        startActivity(intent);
    }

    /**
     * 初始化 Pagers
     * */
    private void initPagers() {
        // The list is recreated here, so the page list holds exactly the two pages added below
        // even if this runs again.
        pagerViews = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages are inflated up front, so all five topic views exist before
        // bindClickListeners runs.
        View viewAppQuestion = inflater.inflate(R.layout.pager_app, null);
        View viewRideQuestion = inflater.inflate(R.layout.pager_ride, null);
        suggestionBetterView = viewAppQuestion.findViewById(R.id.text_sug_better);
        suggestionBreakView = viewAppQuestion.findViewById(R.id.text_sug_break);
        otherAppView = viewAppQuestion.findViewById(R.id.text_sug_other_app);
        certView = viewRideQuestion.findViewById(R.id.text_sug_cert);
        openView = viewRideQuestion.findViewById(R.id.text_sug_open);
        // This call must follow the five lookups above. If it ran earlier, the topic fields would
        // still be null and setOnClickListener would throw.
        bindClickListeners();
        pagerViews.add(viewAppQuestion);
        pagerViews.add(viewRideQuestion);

        // The adapter receives the two page views in list order, app page first.
        pagerAdapter = new ViewPagerViewAdapter(pagerViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 初始化Indicator
     * */
    private void initIndicator(){

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {

                // Null-safe count; with the two fixed titles it returns 2.
                return titles == null?0:titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                int mode = 2;
                indicator.setMode(mode);

                // The underline width of 80 dp is converted to pixels for the device density. The
                // underline uses the validation color, which also marks the selected title.
                indicator.setLineWidth(DensityUtils.dpToPx(context, 80.0));
                indicator.setColors(ContextCompat.getColor(NegativeActivity.this, R.color.validation));

                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                // Unselected titles are drawn in opaque #333333 and the selected title in the
                // validation color.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(NegativeActivity.this, R.color.validation));
                // Tapping a title jumps the pager to that tab. Because index is final, each
                // listener keeps its own tab position.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Links the indicator to viewPager so that page changes and the tab strip move together.
        IndicatorPagerBinder.bind(indicator, viewPager);
    }

    private void bindClickListeners() {
        // Each topic passes a type of "<tab title>-<topic string>" plus a two-character code. Tab
        // 0 topics use "00" to "02"; tab 1 topics use "20" and "21".
        suggestionBetterView.setOnClickListener(view -> startFeedback(TAB_TITLES[0]+"-"+getString(R.string.suggestion_better), "00"));
        suggestionBreakView.setOnClickListener(view -> startFeedback(TAB_TITLES[0]+"-"+getString(R.string.suggestion_break), "01"));
        otherAppView.setOnClickListener(view -> startFeedback(TAB_TITLES[0]+"-"+getString(R.string.suggestion_other), "02"));
        certView.setOnClickListener(view -> startFeedback(TAB_TITLES[1]+"-"+getString(R.string.suggestion_cert), "20"));
        openView.setOnClickListener(view -> startFeedback(TAB_TITLES[1]+"-"+getString(R.string.suggestion_open), "21"));
    }

    /**
     * Handles the on-screen back button. It sets the same result code 999 as the hardware back
     * path in onKeyDown, so the caller sees one result either way.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back: {
                setResult(999);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negative);
        // Binding must happen before initPagers and initIndicator, because both use viewPager and
        // indicator.
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
        initPagers();
        initIndicator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key after setting 999. Every other key returns false and is reported
        // as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(999);
            finish();

            return true;
        }
        return false;
    }
}
