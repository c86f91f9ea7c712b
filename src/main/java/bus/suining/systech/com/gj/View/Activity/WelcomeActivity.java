/*
 * Shows a welcome screen: onCreate registers the activity and starts a RepeatTimer with 2000L. On
 * the timer's tick, goToMain stops the timer and opens MainActivity, finishing this screen.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;

import bus.suining.systech.com.gj.util.RepeatTimer;

import com.suining.bus.R;

/***
 * 欢迎界面
 */

public class WelcomeActivity extends BaseAcitivty {
    private RepeatTimer splashTimer = null;

    /**
     * 启动延时定时器
     */
    private void startSplash() {
        splashTimer = new RepeatTimer(this, new RepeatTimer.TickListener() {
            @Override
            public void onTick() {
                goToMain();
            }
        });
        splashTimer.start(2000L);
    }

    /**
     * 转到主界面
     */
    private void goToMain() {
        // Stopping first keeps any later tick from calling goToMain again.
        splashTimer.stop();
        openActivityAndFinish(MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        registerActivity(this);
        startSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
