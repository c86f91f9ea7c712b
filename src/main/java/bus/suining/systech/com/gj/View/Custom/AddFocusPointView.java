/*
 * Draws a row of page-indicator dots: setPageCount rebuilds one ImageView per page, with spacer
 * views between them, and setShowPicPoint gives the current page's dot the focus resource and
 * every other dot the unfocus resource. Point size and spacing are read only when setPageCount
 * builds the row, so setPointSize must come first. The resource setters take effect on the next
 * setShowPicPoint call.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bus.suining.systech.com.gj.util.DensityUtils;

import com.suining.bus.R;

/**
 * 自定义轮播焦点小点
 */
public class AddFocusPointView extends LinearLayout {

    /**
     * Size for the focused dot; resizePoint changes nothing while either value is zero or less.
     */
    private int focusWidth;
    private int focusHeight;
    private int pointWidth;
    private int pointHeight;
    private int pointSpacing;
    private ImageView[] pointViews;
    private int focusResource = R.color.grgray;
    private int unfocusResource = R.color.white;

    public AddFocusPointView(Context context) {
        super(context);
    }

    public AddFocusPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The 5 dp defaults for point size and spacing are set only in this constructor.
     */
    public AddFocusPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pointWidth = DensityUtils.dip2px(context, 5d);
        this.pointHeight = DensityUtils.dip2px(context, 5d);
        this.pointSpacing = DensityUtils.dip2px(context, 5d);

    }

    private void resizePoint(ImageView pointView, int w, int h) {
        // A width or height of zero or less leaves that dimension of the current layout params as
        // it is.
        if (this.focusHeight > 0 && this.focusWidth > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pointView.getLayoutParams();
            if (w > 0) {
                layoutParams.width = w;
            }
            if (h > 0) {
                layoutParams.height = h;
            }
            pointView.setLayoutParams(layoutParams);
        }
    }

    public void setPageCount(int pageCount) {
        // A zero count returns early and keeps the current dots and pointViews.
        if (pageCount == 0) {
            return;
        }

        removeAllViews();

        // One params object is shared by every point; weight 1.0 spreads leftover row width evenly
        // across the points.
        LinearLayout.LayoutParams pointViewLayoutParams = new LinearLayout.LayoutParams(this.pointWidth, this.pointHeight, 1.0F);
        LinearLayout.LayoutParams spaceViewLayoutParams = new LinearLayout.LayoutParams(this.pointSpacing, this.pointSpacing);

        pointViews = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pointViews[i] = new ImageView(this.getContext());
            pointViews[i].setLayoutParams(pointViewLayoutParams);

            addView(pointViews[i]);

            // No spacer after the last point: for pageCount 3 the row holds point, space, point,
            // space, point, which is five children.
            if (i == pageCount - 1) {
                continue;
            }

            View view = new View(getContext());
            view.setLayoutParams(spaceViewLayoutParams);
            addView(view);
        }
    }

    public void setPointSize(int width, int height, int spacing) {
        this.pointWidth = width;
        this.pointHeight = height;
        this.pointSpacing = spacing;
    }

    public void setDefaultFocusResource(int resId) {
        focusResource = resId;
    }

    public void setDefaultUnfocusResource(int resId) {
        unfocusResource = resId;
    }

    public void setShowPicPoint(int showPicIndex) {
        if (pointViews == null) {
            return;
        }

        int count = pointViews.length;
        // Wraps the index around the point count: with 3 points, index 4 focuses point 1.
        showPicIndex = showPicIndex % count;

        for (int i = 0; i < count; i++) {
            ImageView imageView = pointViews[i];
            if (i == showPicIndex) {
                imageView.setImageResource(focusResource);
                resizePoint(imageView, this.focusWidth, this.focusHeight);
            } else {
                imageView.setImageResource(unfocusResource);
                resizePoint(imageView, this.pointWidth, this.pointHeight);
            }
        }
    }

}
