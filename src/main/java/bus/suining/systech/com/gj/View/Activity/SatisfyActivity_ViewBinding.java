/*
 * Binds SatisfyActivity's four view fields and sends clicks on the date, back and refresh views to
 * the activity's onClick, which chooses the action by view id. The constructor requires every id
 * to exist in the layout. The clickable views are kept so unbind can remove their listeners.
 * unbind clears the activity's fields and those views, and it throws if called a second time.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SatisfyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as released.
     */
    private SatisfyActivity target;

    /**
     * The clickable views are held only so unbind can detach their listeners; back and refresh
     * have no field on the activity.
     */
    private View dateView;

    private View backView;

    private View refreshView;

    public SatisfyActivity_ViewBinding(final SatisfyActivity target, View source) {
        this.target = target;

        View view;
        target.rcRideRecord = Utils.findRequiredViewAsType(source, R.id.rc_ride_record, "field 'rcRideRecord'", RecyclerView.class);
        // Looked up untyped because the date view is both a field and a click target; the cast to
        // TextView follows.
        view = Utils.findRequiredView(source, R.id.tt_date, "field 'ttDate' and method 'onClick'");
        target.ttDate = Utils.castView(view, R.id.tt_date, "field 'ttDate'", TextView.class);
        dateView = view;
        // The debouncing listener filters rapid repeat taps, which would otherwise open several
        // date pickers, and forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept as a plain View because the activity only toggles its visibility.
        target.includeNone = Utils.findRequiredView(source, R.id.include_none, "field 'includeNone'");
        target.ttNone = Utils.findRequiredViewAsType(source, R.id.tt_none, "field 'ttNone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SatisfyActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcRideRecord = null;
        target.ttDate = null;
        target.includeNone = null;
        target.ttNone = null;

        // Removing the listeners drops their references to the activity before the views
        // themselves are released.
        dateView.setOnClickListener(null);
        dateView = null;
        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
