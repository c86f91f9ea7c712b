/*
 * Draws a rounded bar at the bottom edge of the tab row. Its left and right edges are interpolated
 * between the current tab and the next one by the scroll offset. MODE_EXACTLY then swaps the width
 * for a fixed lineWidth centered on that span.
 */
package bus.suining.systech.com.gj.View.Custom.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * 标签下的一条横线。mode 0：与标签同宽；2：固定宽度 lineWidth，居中于标签
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Converts 3dp to pixels; at density 2 the bar is 6px tall.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(int... colors) {
        // Only the first color is used; any further colors are ignored.
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, List<View> titleViews) {
        if (titleViews.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the last tab, so on the final page current and next are the
        // same view and the offset has no effect.
        View current = titleViews.get(Math.min(position, titleViews.size() - 1));
        View next = titleViews.get(Math.min(position + 1, titleViews.size() - 1));
        // Linear blend of the tab edges. If current spans 100–200, next spans 200–320 and the
        // offset is 0.5, then left = 100 + 100*0.5 = 150 and right = 200 + 120*0.5 = 260.
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * positionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * positionOffset;
        if (mode == MODE_EXACTLY) {
            // With lineWidth 40, the span 150–260 has center 205, giving a bar from 185 to 225.
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        // Before the first layout getHeight() is 0, so the rect is empty until onLayout in
        // CommonNavigator triggers a call with real bounds.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
