/*
 * Keeps the application Context in a static field, set once in onCreate, so other code can reach
 * it without an Activity.
 */
package bus.suining.systech.com.gj.Model.Application;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context
 */
public class ZGApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
