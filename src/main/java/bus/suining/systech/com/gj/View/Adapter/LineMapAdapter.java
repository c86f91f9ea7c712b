/*
 * Renders a bus route in a RecyclerView as a vertical list of station rows. Each LineMap row is
 * either a single main station or a fork with up to two branch stations, shown in an upper (sub1)
 * and a lower (sub2) slot. onBindViewHolder reads the row's stationInfo string map and shows the
 * matching slots. It sets the vehicle icons from "1" flags, hides connector lines on the last row,
 * and shows an oblique connector when the row type changes between this row and the next. A tap
 * calls selectStation, which resets every selected flag, marks the tapped station, refreshes the
 * list and reports to the callback Handler. The caller's LineMap objects and maps are written to
 * directly.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineMap;
import bus.suining.systech.com.gj.View.Custom.ObliqueLine;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;
import java.util.Map;

public class LineMapAdapter extends RecyclerView.Adapter<LineMapAdapter.LineMapHolder> {

    private List<LineMap> lineMaps;
    private View inflatedView;
    private String tag = "LineMapAdapter";
    /**
     * Receives the station picked in selectStation; when null, a tap only moves the highlight.
     */
    private Handler callbackHandler;

    /**
     * The list is kept by reference, so rows added or changed by the caller appear after the
     * adapter is notified; a null list gives zero rows.
     */
    public LineMapAdapter(List<LineMap> lineMaps, Handler callbackHandler) {
        this.lineMaps = lineMaps;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public LineMapAdapter.LineMapHolder onCreateViewHolder(final ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_map, parent, false);
        return new LineMapAdapter.LineMapHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(LineMapAdapter.LineMapHolder holder, final int position) {
        try {
            final LineMap lineMap = lineMaps.get(position);
            final Map<String, String> stationInfo = lineMap.getStationInfo();
            // Looks one row ahead and caches whether the next row is a fork in this row's
            // nextMultiple; on the last row the flag keeps whatever it held before. E.g. with rows
            // 0, 1 and 2 where only row 1 is a fork, binding row 0 sets it true and binding row 1
            // sets it false.
            if (lineMaps.size() - 1 >= (position + 1))
                if (lineMaps.get(position + 1).isCurrentMultiple())
                    lineMap.setNextMultiple(true);
                else
                    lineMap.setNextMultiple(false);

            // Here the centre slot is hidden and each branch slot is shown only when its name is
            // non-empty.
            if (lineMap.isCurrentMultiple()) {//当前为分叉路口
                if (!StringUtil.isEmpty(stationInfo.get("sub1Name"))) {
                    holder.llUp.setVisibility(View.VISIBLE);
                    holder.ttStationUp.setText(stationInfo.get("sub1Name"));
                    // Names longer than four characters widen the upper label to 2 ems, shorter
                    // ones use 1, e.g. a five-character name gets 2; the lower label is never
                    // resized here.
                    if (stationInfo.get("sub1Name").length() > 4)
                        holder.ttStationUp.setEms(2);
                    else
                        holder.ttStationUp.setEms(1);
                    // Only the exact string "1" shows the vehicle icon; any other value or a
                    // missing key makes it INVISIBLE, so the slot keeps its space.
                    if ("1".equals(stationInfo.get("sub1Arrive"))) {
                        holder.imgCarUp1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarUp1.setVisibility(View.INVISIBLE);
                    }
                    if ("1".equals(stationInfo.get("sub1Leave"))) {
                        holder.imgCarUp2.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarUp2.setVisibility(View.INVISIBLE);
                    }
                    // Not the last row: the upper connector shows when the next row has a
                    // non-empty sub1Name or a non-empty mainName, otherwise it is hidden.
                    if (lineMaps.size() - 1 == position)
                        holder.lineUp.setVisibility(View.GONE);
                    else if (lineMaps.size() - 1 >= (position + 1) && !StringUtil.isEmpty(lineMaps.get(position + 1).getStationInfo().get("sub1Name")) || !StringUtil.isEmpty(lineMaps.get(position + 1).getStationInfo().get("mainName")))
                        holder.lineUp.setVisibility(View.VISIBLE);
                    else
                        holder.lineUp.setVisibility(View.GONE);
                    // A station counts as selected when its flag is non-empty and not "0". Both
                    // branches set the color and marker, so a recycled row never keeps a highlight
                    // from a station it showed before.
                    if (!StringUtil.isEmpty(stationInfo.get("sub1Selected")) && !"0".equals(stationInfo.get("sub1Selected"))) {
                        holder.ttStationUp.setTextColor(Color.parseColor("#499FF7"));
                        holder.locationUp.setVisibility(View.VISIBLE);
                    } else {
                        holder.ttStationUp.setTextColor(Color.parseColor("#333333"));
                        holder.locationUp.setVisibility(View.GONE);
                    }
                } else
                    holder.llUp.setVisibility(View.GONE);
                // The lower slot follows the upper one using the sub2 keys.
                if (!StringUtil.isEmpty(stationInfo.get("sub2Name"))) {
                    holder.llDown.setVisibility(View.VISIBLE);
                    holder.ttStationDown.setText(stationInfo.get("sub2Name"));
                    if ("1".equals(stationInfo.get("sub2Arrive"))) {
                        holder.imgCarDown1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarDown1.setVisibility(View.INVISIBLE);
                    }

                    if ("1".equals(stationInfo.get("sub2Leave"))) {
                        holder.imgCarDown2.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgCarDown2.setVisibility(View.INVISIBLE);
                    }
                    // For the lower connector the next row's sub2Name need only be non-null, while
                    // the upper connector requires a non-empty sub1Name.
                    if (lineMaps.size() - 1 == position)
                        holder.lineDown.setVisibility(View.GONE);
                    else if (lineMaps.size() - 1 >= (position + 1) && lineMaps.get(position + 1).getStationInfo().get("sub2Name") != null || !StringUtil.isEmpty(lineMaps.get(position + 1).getStationInfo().get("mainName")))
                        holder.lineDown.setVisibility(View.VISIBLE);
                    else
                        holder.lineDown.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(stationInfo.get("sub2Selected")) && !"0".equals(stationInfo.get("sub2Selected"))) {
                        holder.ttStationDown.setTextColor(Color.parseColor("#499FF7"));
                        holder.locationDown.setVisibility(View.VISIBLE);
                    } else {
                        holder.ttStationDown.setTextColor(Color.parseColor("#333333"));
                        holder.locationDown.setVisibility(View.GONE);
                    }
                } else
                    holder.llDown.setVisibility(View.GONE);
                // A fork row never shows the centre slot, whichever branches it has.
                holder.llCenter.setVisibility(View.GONE);
                // Fork followed by fork: the oblique connector is hidden and only the per-slot
                // lines link to the next row.
                if (lineMap.isNextMultiple()) {
                    holder.llOblique2.setVisibility(View.GONE);
                    AppLog.logDebug(tag, "多线路->多线路");
                } else {
                    //当前多线路，下一站为单线路
                    AppLog.logDebug(tag, "多线路->单线路");
                    // Fork followed by a single station: both ObliqueLine views are set to point
                    // right and the lower one is set not-up. The last row has no next row, so its
                    // connector stays hidden.
                    if (position != lineMaps.size() - 1) {
                        holder.llOblique2.setVisibility(View.VISIBLE);
                        holder.olDown2.setPointRight(true);
                        holder.olUp2.setPointRight(true);
                        holder.olDown2.setUp(false);
                    } else
                        holder.llOblique2.setVisibility(View.GONE);

                }
            } else {
                // Single-station row: both branch slots are hidden and the centre slot is filled
                // from the main-prefixed keys.
                holder.llUp.setVisibility(View.GONE);
                holder.llDown.setVisibility(View.GONE);
                holder.llCenter.setVisibility(View.VISIBLE);
                holder.ttStationCenter.setText(stationInfo.get("mainName"));
                if ("1".equals(stationInfo.get("mainArrive"))) {
                    holder.imCarCenter1.setVisibility(View.VISIBLE);
                } else {
                    holder.imCarCenter1.setVisibility(View.INVISIBLE);
                }
                if ("1".equals(stationInfo.get("mainLeave"))) {
                    holder.imgCarCenter2.setVisibility(View.VISIBLE);
                } else {
                    holder.imgCarCenter2.setVisibility(View.INVISIBLE);
                }
                // Only the last row drops its centre connector; unlike the branch slots, the next
                // row's contents are not checked.
                if (lineMaps.size() - 1 == position)
                    holder.lineCenter.setVisibility(View.GONE);
                else
                    holder.lineCenter.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(stationInfo.get("mainSelected")) && !"0".equals(stationInfo.get("mainSelected"))) {
                    holder.ttStationCenter.setTextColor(Color.parseColor("#499FF7"));
                    holder.locationCenter.setVisibility(View.VISIBLE);
                } else {
                    holder.ttStationCenter.setTextColor(Color.parseColor("#333333"));
                    holder.locationCenter.setVisibility(View.GONE);
                }
                // Single station followed by a fork: the same connector is shown but both lines
                // point left, the reverse of the fork-to-single case.
                if (lineMap.isNextMultiple()) {
                    AppLog.logDebug(tag, "下一站是支线路");
                    holder.llOblique2.setVisibility(View.VISIBLE);
                    holder.olDown2.setPointRight(false);
                    holder.olUp2.setPointRight(false);
                    holder.olDown2.setUp(false);
                } else {
                    AppLog.logDebug(tag, "下一站是单线路");
                    holder.llOblique2.setVisibility(View.GONE);
                }

            }
            // Each lambda captures this row's stationInfo map and its slot's key names.
            // Reattaching on every bind keeps a recycled holder reporting the station it now
            // shows.
            holder.llCenter.setOnClickListener(view -> selectStation("mainName", stationInfo, "mainSelected", "mainSeq"));
            holder.llUp.setOnClickListener(view -> selectStation("sub1Name", stationInfo, "sub1Selected", "sub1Seq"));
            holder.llDown.setOnClickListener(view -> selectStation("sub2Name", stationInfo, "sub2Selected", "sub2Seq"));

        } catch (Exception e) {
            // Any exception during binding is logged and swallowed; the row then keeps whatever
            // views were set before the failure.
            AppLog.logError(tag, "onBindViewHolder " + e.toString());
        }
    }

    /**
     * station, key and seq are the map keys for the tapped slot's name, selected flag and sequence
     * number. Every row's three selected flags are reset to "0", then only the tapped slot gets
     * "1". E.g. tapping a lower branch sets sub2Selected on that row and clears a main selection
     * elsewhere.
     */
    public void selectStation(String station, Map<String, String> stationInfo, String key, String seq) {
        for (LineMap lineMap : lineMaps) {
            lineMap.getStationInfo().put("mainSelected", "0");
            lineMap.getStationInfo().put("sub1Selected", "0");
            lineMap.getStationInfo().put("sub2Selected", "0");
        }
        stationInfo.put(key, "1");
        // Rebinds every row so the highlight and location marker move from the old station to the
        // new one.
        notifyDataSetChanged();
        if (callbackHandler != null) {
            Message message = Message.obtain();
            message.what = 0;
            Bundle bundle = new Bundle();
            // The message has what 0 and carries the station name under selectedStation and the
            // name key, e.g. "sub1Name", under station.
            bundle.putString("selectedStation", stationInfo.get(station));
            bundle.putString("station", station);
            // Integer.parseInt throws NumberFormatException when the seq value is missing or not a
            // whole number.
            bundle.putInt("selectedSeq", Integer.parseInt(stationInfo.get(seq)));
            message.setData(bundle);
            // handleMessage is called directly, so the handler's code runs at once on the clicking
            // thread instead of being queued.
            callbackHandler.handleMessage(message);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return lineMaps != null && lineMaps.size() >= 1 ? lineMaps.size() : 0;
    }

    /**
     * One row with three station slots (upper branch, centre, lower branch), each with two vehicle
     * icons, a station icon, a label, a connector line and a location marker, plus one shared
     * oblique connector.
     */
    public class LineMapHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_oblique)
        LinearLayout llOblique2;
        @BindView(R.id.ol_up)
        ObliqueLine olUp2;
        @BindView(R.id.ol_down)
        ObliqueLine olDown2;
        @BindView(R.id.ll_center)
        LinearLayout llCenter;
        @BindView(R.id.img_car_center1)
        ImageView imCarCenter1;
        @BindView(R.id.img_car_center2)
        ImageView imgCarCenter2;
        @BindView(R.id.img_station_center)
        ImageView imgStationCenter;
        @BindView(R.id.tt_station_center)
        TextView ttStationCenter;
        @BindView(R.id.ll_down)
        LinearLayout llDown;
        @BindView(R.id.img_car_down1)
        ImageView imgCarDown1;
        @BindView(R.id.img_car_down2)
        ImageView imgCarDown2;
        @BindView(R.id.img_station_down)
        ImageView imgStationDown;
        @BindView(R.id.tt_station_down)
        TextView ttStationDown;
        @BindView(R.id.ll_up)
        LinearLayout llUp;
        @BindView(R.id.img_car_up1)
        ImageView imgCarUp1;
        @BindView(R.id.img_car_up2)
        ImageView imgCarUp2;
        @BindView(R.id.img_station_up)
        ImageView imgStationUp;
        @BindView(R.id.tt_station_up)
        TextView ttStationUp;

        @BindView(R.id.line_center)
        View lineCenter;
        @BindView(R.id.line_down)
        View lineDown;
        @BindView(R.id.line_up)
        View lineUp;

        @BindView(R.id.img_location_center)
        ImageView locationCenter;
        @BindView(R.id.img_location_up)
        ImageView locationUp;
        @BindView(R.id.img_location_down)
        ImageView locationDown;

        public LineMapHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must happen here because
            // onBindViewHolder reads them on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
