/*
 * Connects only NotifyActivity's back button, routing its clicks through a debouncing listener to
 * target.onClick, and removes that link on unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NotifyActivity_ViewBinding implements Unbinder {
    private NotifyActivity target;

    private View viewBack;

    /**
     * Fails when the source hierarchy has no back view, because the lookup is required.
     */
    public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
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
        NotifyActivity target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener drops its captured reference to target.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
