/*
 * Links NoticeActivity's title, body, empty-panel and tt_none1 fields, and its back handler, to
 * views in a source hierarchy, and releases them once through unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    private View viewBack;

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required. The typed lookups also check that the view is a TextView, so
        // changing one of these widgets to another type in the layout fails here.
        target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.viewNone = Utils.findRequiredView(source, R.id.view_none, "field 'viewNone'");
        target.imgNone = Utils.findRequiredViewAsType(source, R.id.tt_none1, "field 'imgNone'", TextView.class);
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
        NoticeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttTitle = null;
        target.ttContent = null;
        target.viewNone = null;
        target.imgNone = null;

        // Removing the listener stops back clicks from reaching a released activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
