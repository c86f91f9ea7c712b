/*
 * Looks up eleven views of one bus line row by id and stores them into the fields of a
 * BusLineAdapter.BusLineHolder, so onBindViewHolder can update the row without searching again.
 * The class name is the holder's binary name followed by _ViewBinding, and that is the name
 * ButterKnife.bind in the holder's constructor looks for. unbind releases every view reference
 * once, and a second call throws.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * BusLineHolder的ViewBinding
 */
public class BusLineAdapter$BusLineHolder_ViewBinding implements Unbinder {
    private BusLineAdapter.BusLineHolder target;

    public BusLineAdapter$BusLineHolder_ViewBinding(BusLineAdapter.BusLineHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing from item_busline_vertical or names a
        // view of another type. The quoted field name only labels that failure.
        target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
        target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
        target.imgLineThree = Utils.findRequiredViewAsType(source, R.id.img_line_three, "field 'imgLineThree'", ImageView.class);
        target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
        target.ttStationName = Utils.findRequiredViewAsType(source, R.id.tt_station_name, "field 'ttStationName'", TextView.class);
        target.imgCarHead = Utils.findRequiredViewAsType(source, R.id.img_car_head, "field 'imgCarHead'", ImageView.class);
        target.imgCarMiddle = Utils.findRequiredViewAsType(source, R.id.img_car_middle, "field 'imgCarMiddle'", ImageView.class);
        // Field and id names differ here: ttIndex holds tt_station_index, so renaming either one
        // means keeping this line and the matching @BindView in step.
        target.ttIndex = Utils.findRequiredViewAsType(source, R.id.tt_station_index, "field 'ttIndex'", TextView.class);
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
        target.ttBusNoHead = Utils.findRequiredViewAsType(source, R.id.tt_bus_no_head, "field 'ttBusNoHead'", TextView.class);
        target.ttBusNoMiddle = Utils.findRequiredViewAsType(source, R.id.tt_bus_no_middle, "field 'ttBusNoMiddle'", TextView.class);
    }

    @Override
    public void unbind() {
        BusLineAdapter.BusLineHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call hits the check above
        // instead of clearing again.
        this.target = null;

        target.imgLineOne = null;
        target.imgLineTwo = null;
        target.imgLineThree = null;
        target.imgDot = null;
        target.ttStationName = null;
        target.imgCarHead = null;
        target.imgCarMiddle = null;
        target.ttIndex = null;
        target.imgLocation = null;
        target.ttBusNoHead = null;
        target.ttBusNoMiddle = null;
    }
}
