/*
 * Lists branch outlets from a NetworkResp, one row per element of its data list. Each row shows
 * name, phone, opening hours and address. Rows have no click handling and only display data.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.NetworkInfo;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.NetworkHolder> {
    private static String LOG_TAG = "NetworkAdapter";

    /**
     * getItemCount and binding both read getData() from this response. It and its data list must
     * therefore be non-null when the RecyclerView asks for the count.
     */
    private NetworkResp networkResp;

    private View layoutView;

    public NetworkAdapter(NetworkResp networkResp) {
        this.networkResp = networkResp;
    }

    public class NetworkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_net_name)
        TextView name;
        @BindView(R.id.text_net_time)
        TextView time;
        @BindView(R.id.text_net_phone)
        TextView phone;
        @BindView(R.id.text_net_location)
        TextView location;

        public NetworkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkHolder holder, final int i) {
        try {
            // Each element is cast to NetworkInfo. An element of another type ends in the catch
            // block, and its row keeps whatever text it had.
            final NetworkInfo item = (NetworkInfo) networkResp.getData().get(i);

            holder.name.setText(item.getBranchName());
            holder.phone.setText("联系电话：" + item.getBranchPhoneNo());
            // Opening and closing times are joined with a dash, so "08:00" and "18:00" display as
            // "08:00-18:00".
            holder.time.setText(item.getBranchOpenTime() + "-" + item.getBranchCloseTime());
            holder.location.setText(item.getBranchAddress());

        } catch (Exception e) {
            // Failures are logged at debug level only and can leave the row partly filled.
            AppLog.logDebug(LOG_TAG, "onBindViewHolder exception " + e.toString());
        }
    }

    @NonNull
    @Override
    public NetworkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        return new NetworkHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return networkResp.getData().size();
    }
}
