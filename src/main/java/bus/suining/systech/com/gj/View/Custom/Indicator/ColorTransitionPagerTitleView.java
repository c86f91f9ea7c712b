/*
 * A centered text tab that CommonNavigator switches between two colors through onSelected. The
 * normal color is applied as soon as it is set, while the selected color is only stored until the
 * next onSelected(true).
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字标签：选中时用 selectedColor，否则用 normalColor
 */
public class ColorTransitionPagerTitleView extends AppCompatTextView implements PagerTitleView {
    private int normalColor;
    private int selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Not shown until onSelected(true) is next called; both color fields stay 0, which is
        // fully transparent, until they are set.
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(boolean selected) {
        setTextColor(selected ? selectedColor : normalColor);
    }
}
