/*
 * Base screen class that keeps a static list of open activities, so any screen can close all of
 * them, the last one, or all but MainActivity. Subclasses register in onCreate and unregister in
 * onDestroy. setContentView also runs ButterKnife, so bound views are usable as soon as it
 * returns. A lazily created loading dialog and title helpers serve every subclass.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bus.suining.systech.com.gj.View.Custom.LoadingDialog;

import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：界面栈、加载框、标题栏
 */
public class BaseAcitivty extends AppCompatActivity {
    private static final List<Activity> activities = new ArrayList<>();
    private LoadingDialog loadingDialog;

    public static void finishAll() {
        // Loops over a copy so the list can be cleared afterwards without a
        // ConcurrentModificationException during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 关闭最后打开的界面
     */
    public static void finishLast() {
        if (!activities.isEmpty()) {
            // The last-registered entry is removed from the list before it is finished.
            activities.remove(activities.size() - 1).finish();
        }
    }

    public static void finishAllExceptMain() {
        // A copy is iterated because matching entries are removed from the real list inside the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void registerActivity(Activity activity) {
        // Skips duplicates so an activity appears at most once, even when it is registered both
        // directly and through initActivity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    public void initActivity(Activity activity) {
        registerActivity(activity);
    }

    /**
     * 布局设置后绑定注解的控件和点击事件
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityAndFinish(Class<?> cls) {
        openActivity(cls);
        finish();
    }

    public Dialog getLoadingDialog() {
        // Created on first use and bound to this activity; later calls and showLoading reuse the
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog.getDialog();
    }

    public void showLoading() {
        getLoadingDialog();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.tt_title);
        // Layouts without a tt_title view are left untouched.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleRes(int titleRes) {
        setTitleText(getString(titleRes));
    }
}
