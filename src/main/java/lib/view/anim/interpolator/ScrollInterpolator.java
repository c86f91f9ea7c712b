/*
 * Decelerating curve for pager scrolling.
 */
package lib.view.anim.interpolator;

import android.view.animation.Interpolator;

/**
 * 轮播图翻页的减速曲线
 */
public class ScrollInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        // (t-1)^5 + 1 maps 0 to 0, 1 to 1 and 0.5 to 0.96875, so the motion slows sharply near the
        // end.
        return t * t * t * t * t + 1.0f;
    }
}
