/*
 * Supplies CommonNavigator with how many tabs to build, each tab view, and one indicator per
 * setAdapter call.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import android.content.Context;

/**
 * 为 CommonNavigator 提供标签数、指示器和每个标签
 */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract PagerIndicator getIndicator(Context context);

    public abstract PagerTitleView getTitleView(Context context, int index);
}
