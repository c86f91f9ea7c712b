// Stand-in for SmartRefreshLayout 1.1 (v1 names; not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view. Pulling the content down past the header's height (when it cannot
 * scroll up any more) refreshes; pulling it up past the footer's height loads more. While busy,
 * the header or footer stays in view until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int headerHeight;
    private int footerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = IDLE;
    /** How far the content is moved: down (> 0) shows the header, up (< 0) the footer. */
    private int spinner;
    private final int touchSlop;
    private float downY;

    private final Runnable resetSpinner = () -> {
        state = IDLE;
        moveSpinner(0);
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = Math.round(100 * density);
        footerHeight = Math.round(60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ----- RefreshLayout

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addInternalView(header.getView());
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addInternalView(footer.getView());
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = Math.round(heightDp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // as in the library, listening for more turns loading more on
        enableLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            removeCallbacks(resetSpinner);
            // Snaps the content back on the next message with no animation, where the library
            // waits a short finish delay and then animates the header closed.
            post(resetSpinner);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (state == LOADING) {
            removeCallbacks(resetSpinner);
            // Snaps back after the given delay with no animation, where the library animates the
            // footer closed once the delay has passed.
            postDelayed(resetSpinner, Math.max(0, delayed));
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // A pull in progress does not stop this here, while the library's autoRefresh returns
        // false unless the layout is idle.
        if (!enableRefresh || (state != IDLE && state != DRAGGING)) {
            return false;
        }
        // The state, the header's position and the onRefresh call all happen within this call,
        // where the library first animates the header open and calls onRefresh only when that
        // animation ends.
        state = REFRESHING;
        moveSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || (state != IDLE && state != DRAGGING)) {
            return false;
        }
        // As with autoRefresh, onLoadMore runs at once with no opening animation, unlike the
        // library, which calls it after animating the footer open.
        state = LOADING;
        moveSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    // ----- views

    private void addInternalView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(spinner == 0 ? INVISIBLE : VISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (header != null) {
            header.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
        invalidate();
    }

    /** The height a header or footer gets: its own, or the gap left when it scales. */
    private int partHeight(RefreshInternal part, int fullHeight) {
        if (part.getSpinnerStyle() == SpinnerStyle.Scale) {
            return Math.abs(spinner);
        }
        return fullHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View child = content();
        if (child != null) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = child.getMeasuredHeight();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = child.getMeasuredWidth();
            }
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (header != null) {
            header.getView().measure(exactWidth,
                    MeasureSpec.makeMeasureSpec(partHeight(header, headerHeight), MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.getView().measure(exactWidth,
                    MeasureSpec.makeMeasureSpec(partHeight(footer, footerHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View child = content();
        if (child != null) {
            child.layout(0, spinner, child.getMeasuredWidth(), spinner + child.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(0, spinner - view.getMeasuredHeight(), width, spinner);
        }
        if (footer != null) {
            View view = footer.getView();
            view.layout(0, height + spinner, width, height + spinner + view.getMeasuredHeight());
        }
    }

    // ----- the pull gesture

    /** Whether a pull by dy (down > 0) may start here: the content must be at that end already. */
    private boolean canPull(float dy) {
        View child = content();
        if (state != IDLE || child == null) {
            return false;
        }
        if (dy > touchSlop) {
            return enableRefresh && !child.canScrollVertically(-1);
        }
        return dy < -touchSlop && enableLoadMore && !child.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        // a list scrolled to its end loads more when the finger lifts, unless turned off
        View child = content();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && enableAutoLoadMore && enableLoadMore
                && state == IDLE && child != null && child.canScrollVertically(-1) && !child.canScrollVertically(1)) {
            autoLoadMore();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY)) {
            state = DRAGGING;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) {
                    state = DRAGGING;
                }
                if (state == DRAGGING) {
                    // The content follows half the finger's travel with no limit, where the
                    // library damps the pull more the further it goes past the header's height.
                    int pulled = Math.round(dy / 2);
                    moveSpinner(enableRefresh && pulled > 0 ? pulled : enableLoadMore && pulled < 0 ? pulled : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAGGING) {
                    boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && spinner >= headerHeight) {
                        autoRefresh();
                    } else if (released && spinner <= -footerHeight) {
                        autoLoadMore();
                    } else {
                        resetSpinner.run();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
