/*
 * Draws the stops of a bus line as vertical RecyclerView rows. Each row shows the station name and
 * index, connector segments above and below the stop dot, a pin for the selected stop, and up to
 * two bus icons with bus numbers chosen by the stop's arrived, station and leave-station flags.
 * The outgoing segments take their colour from the stop's own state, and the incoming one from the
 * previous stop's. Tapping a row makes it the selected stop across the list, redraws all rows and
 * reports the stop to the listener set through setListener.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

/**
 * 公交路线上下车站和车辆位置适配器
 */


public class BusLineAdapter extends RecyclerView.Adapter<BusLineAdapter.BusLineHolder> {

    /**
     * Caller's list, whose elements have their selected flag rewritten by the row click handler. A
     * null list makes getItemCount return 0.
     */
    private List<LineStationSearchResp> stations;
    private OnStationClickListener listener;
    private View inflatedView;

    public BusLineAdapter(List<LineStationSearchResp> stations) {
        this.stations = stations;
    }

    @Override
    public BusLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busline_vertical, parent, false);
        return new BusLineHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(BusLineHolder viewHolder, int position) {
        // Any exception during binding is only logged, so a row that fails partway keeps the rest
        // of what its recycled holder showed before.
        try {

            LineStationSearchResp data = stations.get(position);
            viewHolder.ttBusNoHead.setText("车辆号:" + data.getBusNo());
            viewHolder.ttBusNoMiddle.setText("车辆号:" + data.getBusNo());
            viewHolder.ttIndex.setText(data.getLabelNo());
            // The top segment is hidden on the first row and the lower two on the last. With a
            // single stop, position 0 is both, so all three are hidden.
            if (position == 0) {
                viewHolder.imgLineOne.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.imgLineOne.setVisibility(View.VISIBLE);
            }
            if (position == stations.size() - 1) {
                viewHolder.imgLineTwo.setVisibility(View.INVISIBLE);
                viewHolder.imgLineThree.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.imgLineTwo.setVisibility(View.VISIBLE);
                viewHolder.imgLineThree.setVisibility(View.VISIBLE);
            }

            // Every branch below sets visibility and colour explicitly, because a recycled holder
            // still carries the previous row's state.
            if (data.isSelected()) {
                viewHolder.imgLocation.setVisibility(View.VISIBLE);
                viewHolder.ttStationName.setTextColor(Color.parseColor("#FF3A99F0"));
            } else {
                viewHolder.imgLocation.setVisibility(View.GONE);
                viewHolder.ttStationName.setTextColor(Color.parseColor("#FF333333"));
            }

            // The head icon follows isStation and the middle icon follows isLeaveStation, each on
            // its own, so both can show at once. Neither shows unless isArrived. busType "1" and
            // "3" pick their own drawables, and any other value, including null, gives bus_common.
            if (data.isArrived()) {
                if (data.isStation()) {
                    if ("1".equals(data.getBusType())) {
                        viewHolder.imgCarHead.setImageResource(R.drawable.bus_air);
                    } else if ("3".equals(data.getBusType())) {
                        viewHolder.imgCarHead.setImageResource(R.drawable.bus_wuzhangai);
                    } else {
                        viewHolder.imgCarHead.setImageResource(R.drawable.bus_common);
                    }
                    viewHolder.imgCarHead.setVisibility(View.VISIBLE);
                    viewHolder.ttBusNoHead.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgCarHead.setVisibility(View.GONE);
                    viewHolder.ttBusNoHead.setVisibility(View.GONE);
                }

                if (data.isLeaveStation()) {
                    if ("1".equals(data.getBusType())) {
                        viewHolder.imgCarMiddle.setImageResource(R.drawable.bus_air);
                    } else if ("3".equals(data.getBusType())) {
                        viewHolder.imgCarMiddle.setImageResource(R.drawable.bus_wuzhangai);
                    } else {
                        viewHolder.imgCarMiddle.setImageResource(R.drawable.bus_common);
                    }
                    viewHolder.imgCarMiddle.setVisibility(View.VISIBLE);
                    viewHolder.ttBusNoMiddle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgCarMiddle.setVisibility(View.GONE);
                    viewHolder.ttBusNoMiddle.setVisibility(View.GONE);
                }
            } else {
                viewHolder.imgCarHead.setVisibility(View.GONE);
                viewHolder.imgCarMiddle.setVisibility(View.GONE);
                viewHolder.ttBusNoHead.setVisibility(View.GONE);
                viewHolder.ttBusNoMiddle.setVisibility(View.GONE);
            }

            //  线段颜色按本站状态
            if (1 == data.getState()) {
                viewHolder.imgLineTwo.setBackgroundColor(Color.parseColor("#FF5723"));
                viewHolder.imgLineThree.setBackgroundColor(Color.parseColor("#FF5723"));
            } else if (2 == data.getState()) {
                viewHolder.imgLineTwo.setBackgroundColor(Color.parseColor("#FFAD00"));
                viewHolder.imgLineThree.setBackgroundColor(Color.parseColor("#FFAD00"));
            } else if (3 == data.getState()) {
                viewHolder.imgLineTwo.setBackgroundColor(Color.parseColor("#5CC628"));
                viewHolder.imgLineThree.setBackgroundColor(Color.parseColor("#5CC628"));
            } else {
                viewHolder.imgLineTwo.setBackgroundColor(Color.rgb(152, 183, 233));
                viewHolder.imgLineThree.setBackgroundColor(Color.rgb(152, 183, 233));
            }

            //  进站线段颜色按上一站状态
            if (position - 1 >= 0) {
                if (1 == stations.get(position - 1).getState()) {
                    viewHolder.imgLineOne.setBackgroundColor(Color.parseColor("#FF5723"));

                } else if (2 == stations.get(position - 1).getState()) {
                    viewHolder.imgLineOne.setBackgroundColor(Color.parseColor("#FFAD00"));

                } else if (3 == stations.get(position - 1).getState()) {
                    viewHolder.imgLineOne.setBackgroundColor(Color.parseColor("#5CC628"));

                } else viewHolder.imgLineOne.setBackgroundColor(Color.rgb(152, 183, 233));
            }

            viewHolder.ttStationName.setText(data.getStationName());
            // A srcResource of 0 means no custom icon and gives the default blue station dot. Any
            // other value is used directly as a drawable resource id.
            if (data.getSrcResource() == 0) {
                viewHolder.imgDot.setImageResource(R.drawable.bus_station_blue);
            } else {
                viewHolder.imgDot.setImageResource(data.getSrcResource());
            }
            // The lambda captures this bind's position and data. notifyDataSetChanged below
            // rebinds every row, so each click handler is rebuilt with fresh values.
            viewHolder.itemView.setOnClickListener(v -> {
                for (LineStationSearchResp d : stations) {
                    // A stop counts as tapped when both id and name match, so entries sharing the
                    // same id and name all become selected together.
                    if (d.getStationId().equals(data.getStationId()) && d.getStationName().equals(data.getStationName())) {
                        d.setSelected(true);
                    } else {
                        d.setSelected(false);
                    }
                }
                // Rebinding all rows clears the pin and blue name from the previously selected
                // stop.
                notifyDataSetChanged();
                if (listener != null) {
                    // The tapped stop's id is passed as the stationCode argument.
                    listener.onStationClick(data.getStationName(), position, data.getStationId());
                }
            });
        } catch (Exception e) {
            AppLog.logError("BusLineAdapter", "onBindViewHolder 错误:" + e.toString());
        }

    }

    public class BusLineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_line_one)
        ImageView imgLineOne;
        @BindView(R.id.img_line_two)
        ImageView imgLineTwo;
        @BindView(R.id.img_line_three)
        ImageView imgLineThree;
        @BindView(R.id.img_dot)
        ImageView imgDot;
        @BindView(R.id.tt_station_name)
        TextView ttStationName;
        @BindView(R.id.img_car_head)
        ImageView imgCarHead;
        @BindView(R.id.img_car_middle)
        ImageView imgCarMiddle;
        @BindView(R.id.tt_station_index)
        TextView ttIndex;
        @BindView(R.id.img_location)
        ImageView imgLocation;
        @BindView(R.id.tt_bus_no_head)
        TextView ttBusNoHead;
        @BindView(R.id.tt_bus_no_middle)
        TextView ttBusNoMiddle;

        public BusLineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnStationClickListener {
        void onStationClick(String stationName, int position, String stationCode);
    }

    /**
     * Setting null is allowed, because clicks then only update the selection.
     */
    public void setListener(OnStationClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return stations == null ? 0 : stations.size();
    }

}
