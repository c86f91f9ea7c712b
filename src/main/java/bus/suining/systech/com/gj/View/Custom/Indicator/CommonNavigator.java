/*
 * Builds a row of tabs from a NavigatorAdapter with an indicator layered on top, and keeps both in
 * step with page events. setAdapter rebuilds all children and applies the current selection.
 * onPageScrolled stores the position and offset and forwards them to the indicator. onPageSelected
 * restyles the tabs and re-places the indicator from the stored values. onLayout repeats that
 * placement once tab bounds are known.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排标签加一个指示器。adjustMode 为 true 时标签平分宽度
 */
public class CommonNavigator extends FrameLayout {
    private boolean adjustMode;
    private NavigatorAdapter adapter;
    private PagerIndicator pagerIndicator;
    private final List<View> titleViews = new ArrayList<>();
    private int selected;
    private float offset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Only read inside setAdapter, so it must be set before setAdapter to affect the tab widths.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        titleViews.clear();
        LinearLayout titleContainer = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each PagerTitleView is cast to View, so adapter implementations must be View
            // subclasses or this throws ClassCastException.
            View title = (View) adapter.getTitleView(getContext(), i);
            // With adjustMode, each tab gets zero width and weight 1, so 3 tabs in a 300px row get
            // 100px each. Otherwise, each tab is as wide as its own content.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
            titleViews.add(title);
        }
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pagerIndicator = adapter.getIndicator(getContext());
        // The indicator is added after the title row, so FrameLayout draws it above the tabs. An
        // indicator that is not a View still receives scroll events but is never drawn here.
        if (pagerIndicator instanceof View) {
            addView((View) pagerIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Applies the remembered selection to the newly built tabs.
        onPageSelected(selected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selected = position;
        offset = positionOffset;
        if (pagerIndicator != null) {
            pagerIndicator.onPageScrolled(position, positionOffset, titleViews);
        }
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            ((PagerTitleView) titleViews.get(i)).onSelected(i == position);
        }
        // The indicator is re-placed using the position and offset last stored by onPageScrolled,
        // not the position passed in.
        onPageScrolled(selected, offset, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 标签位置定下后再把指示器放到当前标签下
        onPageScrolled(selected, offset, 0);
    }
}
