/*
 * Draws one light grey anti-aliased 3 dp diagonal line across the view's full bounds, with the
 * direction chosen by the pointRight and up flags.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import bus.suining.systech.com.gj.util.DensityUtils;

public class ObliqueLine extends View {

    private boolean up = true;
    private boolean pointRight = true;
    private Paint paint;
    private int color;

    public ObliqueLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DensityUtils.dp2px(context, 3.0F));
        color = Color.parseColor("#DBDBDB");
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        int endY, startY;
        // The line rises when the flags differ and falls when they match: pointRight true and up
        // true draw top-left to bottom-right, while pointRight false and up true draw bottom-left
        // to top-right.
        if (pointRight ? !up : up) {
            startY = h;
            endY = 0;
        } else {
            startY = 0;
            endY = h;
        }

        canvas.drawLine(0, startY, w, endY, paint);
    }

    /**
     * The setters do not invalidate, so a new direction shows on the next draw.
     */
    public void setPointRight(boolean pointRight) {
        this.pointRight = pointRight;
    }

    public void setUp(boolean up) {
        this.up = up;
    }
}
