/*
 * Links NegativeActivity's annotated pager and indicator fields, and its back-button handler, to
 * the views of a source hierarchy, and undoes that link once through unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NegativeActivity_ViewBinding implements Unbinder {
    private NegativeActivity target;

    private View viewBack;

    /**
     * Looks up pager_suggestion and indicator_suggestion as required views of their declared
     * types. Back clicks are routed through a debouncing listener to target.onClick.
     */
    public NegativeActivity_ViewBinding(final NegativeActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_suggestion, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_suggestion, "field 'indicator'", MagicIndicator.class);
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
        NegativeActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;

        // Detaching the listener drops its captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
