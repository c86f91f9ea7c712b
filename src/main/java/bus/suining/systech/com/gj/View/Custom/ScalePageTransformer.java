/*
 * Gives ViewPager pages a shrink effect. A centred page is drawn at full size and scales linearly
 * down to 0.90 as it moves one page width away, then stays at 0.90 beyond that. Alpha follows the
 * same formula, but with minAlpha at 1.0 it always stays 1.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.90f;
    private float minAlpha = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setScaleX(0.999f);
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) {//向左移动到不能看见的时候回调
            view.setAlpha(minAlpha);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]更新动画
            if (position < 0) {
                // Example: at position -0.5 the scale is 0.5 × 0.1 + 0.9 = 0.95 and the pivot sits
                // at 0.75 of the width, so the page shrinks toward the side nearest the centre
                // page.
                float scaleFactor = (1 + position) * (1 - minScale) + minScale;
                float alphaFactor = minAlpha + (1 + position) * (1 - minAlpha);
                view.setAlpha(alphaFactor);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (0.5f + 0.5f * (-position)));
            } else {
                float scaleFactor = (1 - position) * (1 - minScale) + minScale;
                float alphaFactor = minAlpha + (1 - position) * (1 - minAlpha);
                view.setAlpha(alphaFactor);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // Mirrors the left case: at position 0.5 the scale is again 0.95 and the pivot is
                // at 0.25 of the width.
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }

        } else {
            view.setAlpha(minAlpha);
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
