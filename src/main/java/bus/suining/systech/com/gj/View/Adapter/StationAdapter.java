/*
 * Lists station names in a RecyclerView and turns a row tap into a Handler message. The message
 * carries the caller-chosen messageType as its what and the tapped name under the key "station".
 * The Handler's handleMessage is invoked directly, so it runs synchronously on the thread that
 * handled the tap.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

/**
 * 线路站点 Adapter
 */
public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationHolder> {
    private static String TAG = "StationAdapter";
    private View view;

    // 线路站点数据
    private List<String> stations;
    private Handler handler;
    /**
     * Lets one Handler tell apart taps from several lists that share it.
     */
    private int messageType;

    public StationAdapter(List<String> busStations, Handler handler, int messageType) {
        stations = busStations;
        this.handler = handler;
        this.messageType = messageType;
    }


    @Override
    public void onBindViewHolder(StationHolder holder, final int position) {
        try {
            holder.ttStation.setText(stations.get(position));
            // At tap time the name is read again from the list, using the position captured when
            // the row was bound.
            holder.itemView.setOnClickListener((v) -> {
                Message message = Message.obtain();
                message.what = messageType;
                Bundle bundle = new Bundle();
                bundle.putString("station", stations.get(position));
                message.setData(bundle);
                handler.handleMessage(message);
            });
        } catch (Exception ex) {
            // Bind errors are logged with the row index and otherwise ignored.
            AppLog.logError(TAG, "在绑定视图时发生错误 index:" + position + "  错误信息:" + ex.toString());
        }
    }

    @Override
    public StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_name, parent, false);
        return new StationHolder(view);
    }

    public class StationHolder extends RecyclerView.ViewHolder {
        public StationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.text_station)
        TextView ttStation;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return stations.size();
    }
}
