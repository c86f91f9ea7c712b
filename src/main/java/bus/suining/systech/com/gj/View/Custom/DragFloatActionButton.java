/*
 * Lets a text view be dragged inside its parent while still acting as a normal clickable view. A
 * touch counts as a drag once a move step exceeds 2 px. Drags are consumed here, and plain taps
 * fall through to the superclass so click handling still works. On release after a drag the view
 * slides to its parent's right edge.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class DragFloatActionButton extends androidx.appcompat.widget.AppCompatTextView {

    private int lastRawY;
    private int lastRawX;

    /**
     * Set on the first move step over the threshold and cleared only by the next ACTION_DOWN.
     */
    private boolean dragging;

    private ViewGroup parentGroup;

    private int parentHeight;
    private int parentWidth;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按键拖拽了? 触摸事件吗?
        boolean isHandled = false;

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                setAlpha(.9f);
                setPressed(true);

                // Keeps a scrolling parent from taking the gesture away once the finger starts
                // moving.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;

                // Parent size is captured once per gesture and serves as the bounds for clamping
                // and for the end animation.
                if (getParent() != null) {
                    parentGroup = (ViewGroup) getParent();
                    parentHeight = parentGroup.getHeight();
                    parentWidth = parentGroup.getWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setPressed(false);
                    animateToEdge(rawX);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setAlpha(.9f);

                // Deltas come from raw screen coordinates, so they stay correct while the view
                // itself moves under the finger.
                int distanceX = rawX - lastRawX; // 移动距离
                int distanceY = rawY - lastRawY;

                int dragDistance = (int) Math.sqrt(
                        distanceX * distanceX + distanceY * distanceY); // distance
                if (dragDistance > 2) {
                    if (!dragging)
                        dragging = true;
                }

                // Clamps into the parent: with parent width 1080 and view width 120, x stays
                // within 0..960.
                float xx = getX() + distanceX;
                if (xx < 0) {
                    xx = 0;
                } else if (xx > parentWidth - getWidth()) {
                    xx = parentWidth - getWidth();
                }

                float yy = getY() + distanceY;
                if (yy < 0) {
                    yy = 0;
                } else if (yy + getHeight() > parentHeight) {
                    yy = parentHeight - getHeight();
                }

                setX(xx);
                setY(yy);

                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }

        isHandled = dragging;

        // Non-drag events go to the superclass, which delivers press and click as usual.
        if (!isHandled)
            isHandled = super.onTouchEvent(event);

        return isHandled;
    }

    /**
     * Slides by the gap to the right edge: with parent width 1080, view width 120 and x at 300,
     * the view moves 660 px to x 960 over 500 ms.
     */
    private void animateToEdge(int rawX) {
        animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - getX())
                .start();
    }

}
