/*
 * Sets the six TextView fields of CollectionBusAdapter$CollectionBusHolder from a row view by id,
 * and nulls them again on unbind. findRequiredViewAsType fails when an id is absent or its view is
 * not a TextView, so the row layout must contain all six. The quoted field names only label that
 * failure message.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * CollectionBusHolder的ViewBinding
 */
public class CollectionBusAdapter$CollectionBusHolder_ViewBinding implements Unbinder {
    private CollectionBusAdapter$CollectionBusHolder target;

    public CollectionBusAdapter$CollectionBusHolder_ViewBinding(
            CollectionBusAdapter$CollectionBusHolder target, View source) {
        this.target = target;

        // Each lookup searches under source, the row root handed in, so ids must be unique within
        // one row.
        target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'",
                TextView.class);
        target.ttWaitStation = Utils.findRequiredViewAsType(source, R.id.tt_waitStation, "field 'ttWaitStation'",
                TextView.class);
        target.ttDestination = Utils.findRequiredViewAsType(source, R.id.tt_destination, "field 'ttDestination'",
                TextView.class);
        target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
        target.ttDistance = Utils.findRequiredViewAsType(source, R.id.tt_distance, "field 'ttDistance'", TextView.class);
        target.ttAtStation = Utils.findRequiredViewAsType(source, R.id.tt_atStation, "field 'ttAtStation'",
                TextView.class);
    }

    @Override
    public void unbind() {
        CollectionBusAdapter$CollectionBusHolder target = this.target;
        // unbind works only once: the first call clears target, and any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped before the fields are nulled, so the holder keeps no link back to this
        // binding afterwards.
        this.target = null;

        target.ttLineName = null;
        target.ttWaitStation = null;
        target.ttDestination = null;
        target.ttTime = null;
        target.ttDistance = null;
        target.ttAtStation = null;
    }
}
