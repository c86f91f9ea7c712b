/*
 * Auto-advances a ViewPager one page per interval by posting a single reusable task on the view's
 * message queue. Each run of scrollToNext moves to the next page and reposts itself. The chain
 * ends once the last page is reached or when no adapter is set.
 */
package bus.suining.systech.com.gj.View.Custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.common.lib.LogUtils;

import java.util.TimerTask;

/**
 * 自定义轮播业务
 */
public class BannerViewPager extends ViewPager {

    private boolean running = false;
    private long interval = 2000;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scrollToNext() {

        LogUtils.debug("null == getAdapter() --> " + (null == getAdapter()) + ", getCurrentItem = " + getCurrentItem());

        // Returning without reposting ends the chain: with 4 pages, auto scroll stops on position
        // 3.
        if (null == getAdapter() || getCurrentItem() >= getAdapter().getCount() - 1)
            return;

        setCurrentItem(getCurrentItem() + 1, true);
        postDelayed(task, interval);
    }

    /**
     * Used only as a Runnable for postDelayed; no Timer runs it, so it executes on the UI thread.
     */
    private TimerTask task;

    public void stopAutoScroll() {

        if (!running)
            return;

        if (this.task != null)
            removeCallbacks(task);
    }

    public void pauseAutoScroll() {

        if (!running)
            return;

        if (this.task != null)
            removeCallbacks(task);
    }

    public void restartAutoScroll() {

        if (!running)
            return;

        if (this.task != null) {
            // Removing first keeps at most one run pending, so the countdown restarts from a full
            // interval.
            removeCallbacks(task);
            postDelayed(task, interval);
        }
    }

    public void startAutoScroll(long interval) {

        if (running) return;

        if (this.task == null) {
            this.task = new TimerTask() {
                @Override
                public void run() {
                    scrollToNext();
                }
            };
        }

        running = true;
        this.interval = interval;

        postDelayed(task, interval);
    }


}
