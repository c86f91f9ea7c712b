/*
 * Assigns RouteSearchActivity's five view fields from the layout by id and sets them back to null
 * on unbind, which throws if it is called a second time. No click listeners are attached here,
 * because the activity wires its own in setupViews.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RouteSearchActivity_ViewBinding implements Unbinder {
    private RouteSearchActivity target;

    public RouteSearchActivity_ViewBinding(RouteSearchActivity target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tt_cancel = Utils.findRequiredViewAsType(source, R.id.tt_cancel, "field 'tt_cancel'", TextView.class);
        // Looked up without a cast because the field is a plain View.
        target.view_location_bg = Utils.findRequiredView(source, R.id.view_location_bg, "field 'view_location_bg'");
        target.rcv_search_result = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'rcv_search_result'", RecyclerView.class);
        target.tt_nodata = Utils.findRequiredViewAsType(source, R.id.tt_nodata, "field 'tt_nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        RouteSearchActivity target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tt_cancel = null;
        target.view_location_bg = null;
        target.rcv_search_result = null;
        target.tt_nodata = null;
    }
}
