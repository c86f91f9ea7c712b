/*
 * Gets told by CommonNavigator whether it is the selected tab.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

/**
 * 一个标签：选中与未选中时各有其样式
 */
public interface PagerTitleView {
    void onSelected(boolean selected);
}
