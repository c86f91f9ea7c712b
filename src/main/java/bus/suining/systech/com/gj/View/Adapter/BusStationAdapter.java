/*
 * ListView adapter showing one bus station name per row; LineDetailsAdapter uses it for the
 * stations a bus leg passes.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationItem;
import com.suining.bus.R;

import java.util.List;

public class BusStationAdapter extends BaseListAdapter<BusStationItem> {

    public BusStationAdapter(Context context, List<BusStationItem> list) {
        super(context, list, R.layout.item_inner_station_name);
    }

    @Override
    public void bindView(ViewHolder holder, BusStationItem obj, int position) {

        // Null entries are skipped without binding anything.
        if (obj == null) {
            return;
        }
        TextView name = holder.findView(R.id.tt_station_name);

        name.setText(obj.getBusStationName());
    }
}
