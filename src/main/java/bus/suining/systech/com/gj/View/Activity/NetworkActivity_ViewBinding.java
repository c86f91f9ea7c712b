/*
 * Links NetworkActivity's list, empty-panel and empty-text fields, plus its back and refresh click
 * handlers, to views in a source hierarchy, and releases them once through unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class NetworkActivity_ViewBinding implements Unbinder {
    private NetworkActivity target;

    private View viewBack;
    private View viewRefresh;

    /**
     * Every lookup is required, so a layout missing any of the five ids fails here. Both buttons
     * share target.onClick, which tells them apart by view id.
     */
    public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_networks, "field 'recyclerView'", RecyclerView.class);
        // Looked up without a type check, since the field is a plain View.
        target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
        target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NetworkActivity target = this.target;
        // Guards against a second unbind; after the first one, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.includeNone = null;
        target.ttNone = null;

        // Both listeners are removed, so neither keeps the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
