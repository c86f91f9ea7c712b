/*
 * Calls a listener again and again at a fixed interval on the Handler's thread, using a Runnable
 * that re-posts itself until stop is called.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.os.Handler;

public class RepeatTimer {
    private TickListener listener;

    /**
     * Handler() binds to the Looper of the thread that builds the timer, so the timer must be
     * created on a Looper thread, and ticks run there.
     */
    private Handler handler = new Handler();

    private long interval;

    private boolean stopped;

    public RepeatTimer(Context context, TickListener listener) {

        this.handler = new Handler();
        this.listener = listener;

    }

    public void start(long interval) {
        this.interval = interval;
        stopped = false;

        // Removing any pending tick first stops a second start call from running two chains. The
        // first tick fires one interval after start, not at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);

    }

    private Runnable tick = new Runnable() {
        @Override
        public void run() {

            if (!stopped) {
                // The next tick is posted before the listener runs, so a listener that calls stop
                // removes that pending post.
                handler.postDelayed(this, interval);

                if (listener != null) listener.onTick();
            }

        }
    };

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);

    }

    public interface TickListener {
        void onTick();

    }
}
