/*
 * ListView adapter listing bus lines, one row per BusNameBean with its number and name.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.gaodebean.BusNameBean;

import com.suining.bus.R;

import java.util.List;

public class LineListAdapter extends BaseListAdapter<BusNameBean> {

    public LineListAdapter(Context context, List<BusNameBean> list) {
        super(context, list, R.layout.item_line_list);
    }

    @Override
    public void bindView(ViewHolder holder, BusNameBean obj, int position) {
        if (obj == null) {
            return;
        }
        View arrow = holder.findView(R.id.view_little_arrow);
        TextView busNum = holder.findView(R.id.tt_bus_num);
        TextView busName = holder.findView(R.id.tt_line_desc);

        busName.setText(obj.getBusName());
        busNum.setText(obj.getBusNum());
        // Hidden only on the first row; both values are set because ListView reuses row views.
        arrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
