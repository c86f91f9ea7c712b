/*
 * Sizes the pager's height to one page instead of filling its parent. onMeasure measures the
 * target view with unbounded height and then forces the pager to exactly that height. If no target
 * is set, it measures the child at the current item index instead.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    private View targetView;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public void setTargetView(View mView) {
        if (mView == null) return;
        targetView = mView;
        // Re-measures after 200 ms so the pager resizes to the new target; a null view is ignored,
        // so the target cannot be cleared here.
        postDelayed(() -> requestLayout(), 200);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View measuredView = targetView;
        if (measuredView == null) measuredView = getChildAt(getCurrentItem());
        if (measuredView != null) {
            measuredView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
