/*
 * Connects a ViewPager to a MagicIndicator. A page-change listener forwards scroll and selection
 * events, scroll-state changes are ignored, and the indicator is synced to the pager's current
 * item right away.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 让 MagicIndicator 跟随 ViewPager 的滑动和翻页
 */
public class IndicatorPagerBinder {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Without this call, the tab for the page already showing would not be highlighted until
        // the first page change.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
