/*
 * Connects only NewsActivity's back button, sending its clicks through a debouncing listener to
 * target.onClick, and removes that listener on unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View viewBack;

    /**
     * If the layout has no back view, the required lookup fails here.
     */
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // Throws if unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the click path to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
