/*
 * Lays out every row of a BaseAdapter directly as children of a LinearLayout. populateViews
 * rebuilds all children from the adapter and inserts divider views between rows, with optional
 * dividers before the first row and after the last. It runs on setAdapter, and again whenever the
 * adapter reports a data change through the registered observer. Row clicks are routed through
 * this view, which reads each row's position from the row's tag.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import bus.suining.systech.com.gj.R;

import bus.suining.systech.com.gj.util.AppLog;

public class LinearLayoutForListView extends LinearLayout implements View.OnClickListener {
    /**
     * A divider view is added when either the drawable or the height is set, so a height alone
     * gives an empty spacer.
     */
    Drawable divider;
    int dividerHeight;
    private boolean footerEnabled;
    private boolean headerEnabled;
    private BaseAdapter adapter;
    private OnItemClickListener itemClickListener;

    public LinearLayoutForListView(Context context) {
        this(context, null);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.footerEnabled = true;
        this.headerEnabled = false;

        TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomLinListView);
        // Index 0 of the styleable is read as the divider drawable; setDivider also takes the
        // height from the drawable's intrinsic size, which the index 1 dimension below may then
        // override.
        Drawable d = typedAttrs.getDrawable(0);
        if (d != null) {
            this.setDivider(d);
        } else {
            AppLog.logDebug("LinearLayoutForListView", "mDivider drawable = null");
        }

        if (typedAttrs.hasValue(1)) {
            int dh = typedAttrs.getDimensionPixelSize(1, 0);
            if (dh != 0) {
                this.dividerHeight = dh;
            } else {
                AppLog.logDebug("LinearLayoutForListView", "mDividerHeight = 0");
            }
        }

        AppLog.logDebug("LinearLayoutForListView", "mDividerHeight = " + dividerHeight);
        AppLog.logDebug("LinearLayoutForListView", "mDivider drawable == null : " + (divider == null));

        typedAttrs.recycle();
    }

    private void addDivider() {
        if (this.divider != null || this.dividerHeight != 0) {
            View divider = new View(this.getContext());
            this.setViewSize(divider, -1, -1);
            if (this.divider != null) {
                divider.setBackgroundDrawable(this.divider);
            }

            if (this.dividerHeight != 0) {
                // Orientation 1 is VERTICAL and 0 is HORIZONTAL, so the divider becomes a
                // full-width strip in a column and a full-height strip in a row.
                if (this.getOrientation() == 1) {
                    this.setViewSize(divider, -1, this.dividerHeight);
                } else if (this.getOrientation() == 0) {
                    this.setViewSize(divider, this.dividerHeight, -1);
                }
            }

            this.addView(divider);
        }

    }

    /**
     * Rebuilds all rows on each notifyDataSetChanged; setAdapter registers it, and unregisters it
     * from an adapter being replaced.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        public void onChanged() {
            super.onChanged();
            populateViews();
        }
    };

    public void populateViews() {
        if (this.adapter == null) {
            AppLog.logError("LinearLayoutForListView", "adapter == null");
            return;
        }

        int count = this.adapter.getCount();

        AppLog.logError("LinearLayoutForListView", "adapter.count = " + count);

        this.removeAllViews();

        // With 3 rows, footer on and header off, the children are row, divider, row, divider, row,
        // divider; footer off drops the last divider, and header on adds one in front. A zero
        // count leaves the layout empty.
        for (int i = 0; i < count; ++i) {
            if (i == 0 && this.headerEnabled) {
                this.addDivider();
            }
            // Null convertView and parent mean no view reuse: each rebuild asks the adapter for
            // fresh rows.
            View v = this.adapter.getView(i, null, null);
            if (this.itemClickListener != null) {
                v.setOnClickListener(this);
            }

            v.setTag(i);

            this.addView(v);
            if (i != count - 1 || this.footerEnabled) {
                this.addDivider();
            }
        }

        AppLog.logVerbose("LinearLayoutForListView", "countTAG = " + count);

    }

    public void setFooterEnable(boolean enable) {
        this.footerEnabled = enable;
    }

    public void setHeaderEnable(boolean enable) {
        this.headerEnabled = enable;
    }

    public void setDividerHeight(int height) {
        this.dividerHeight = height;
    }

    /**
     * Passing null also clears dividerHeight, so no dividers are added until a height is set
     * again.
     */
    public void setDivider(Drawable divider) {
        if (divider != null) {
            this.dividerHeight = divider.getIntrinsicHeight();
        } else {
            this.dividerHeight = 0;
        }

        this.divider = divider;
        this.requestLayout();
        this.invalidate();
    }

    public void setViewSize(View view, int witdh, int height) {
        // Zero width or height is rejected with a log message, and the view keeps its old params.
        if (view != null && witdh != 0 && height != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(witdh, height);
            } else {
                params.width = witdh;
                params.height = height;
            }

            view.setLayoutParams(params);
        } else {
            AppLog.logError("LinearLayoutForListView", "传入的控件为空, 或者宽高的数值为0");
        }
    }

    public void onClick(View v) {
        // Expects the Integer tag set by populateViews; the listener receives this layout as its
        // view, not the row.
        int pos = (Integer) v.getTag();
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(pos, this);
        }

    }

    /**
     * Rows get this view as click listener only during populateViews, so set the listener before
     * setAdapter or before the next data change.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering from the old adapter stops it from rebuilding this layout after it has
        // been replaced.
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }
        this.adapter = adapter;
        try {
            if (this.adapter != null) {
                this.adapter.registerDataSetObserver(this.dataSetObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.populateViews();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }
}
