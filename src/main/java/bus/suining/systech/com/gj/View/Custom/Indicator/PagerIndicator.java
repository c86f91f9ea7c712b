/*
 * Gets the position, scroll offset and tab views, so it can place itself under the tabs.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import android.view.View;

import java.util.List;

/**
 * 标签栏下方的指示器：随 ViewPager 滑动移动到当前标签下
 */
public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, List<View> titleViews);
}
