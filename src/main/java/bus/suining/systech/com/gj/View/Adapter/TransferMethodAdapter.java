/*
 * Lists route options for a transfer query. Each row shows travel time and walking text, a station
 * count with a fare line when the price is positive, and the line names drawn through a
 * LineListAdapter. Text is formatted with the context of rootView, the most recently inflated row.
 * Row taps are passed to the public listener field together with the position and the option.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.suining.systech.com.gj.View.Custom.LinearLayoutForListView;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class TransferMethodAdapter extends RecyclerView.Adapter<TransferMethodAdapter.TransferMethodHolder> {

    private Context context;
    private List<TransferBean> beans;
    private View rootView;
    /**
     * Public, so callers assign it directly. While it is null, taps are ignored.
     */
    public OnTransferClickListener listener;

    public interface OnTransferClickListener {
        void onItemClick(int i, TransferBean bean);
    }

    public TransferMethodAdapter(List<TransferBean> list, Context context1) {
        this.beans = list;
        ContextCompat.getDrawable(context1, R.drawable.time);
        DensityUtils.dip2px(context1, 30.0F);
        // Kept so each bound row can build its LineListAdapter.
        this.context = context1;
    }

    @Override
    public void onBindViewHolder(TransferMethodHolder transferMethodHolder, int i) {
        try {
            TransferBean bean = beans.get(i);
            // A null entry returns early, so a recycled row keeps whatever it showed before.
            if (bean == null) return;
            transferMethodHolder.ttTime.setText(rootView.getContext().getString(R.string.transfer_time, bean.time));
            transferMethodHolder.ttWalk.setText(rootView.getContext().getString(R.string.transfer_walk, bean.walk));
            // price is a string that is parsed here. For example, "2.0" shows the fare text with
            // the station count, while "0" shows only the station count. A non-numeric value
            // throws, and the catch below logs it, leaving the line list and click listener unset
            // for that row.
            if (Double.parseDouble(bean.price) > 0) {
                transferMethodHolder.ttFarPrice.setText(rootView.getContext().getString(R.string.transfer_far_price, bean.station + "", bean.price + ""));
            } else {
                transferMethodHolder.ttFarPrice.setText(rootView.getContext().getString(R.string.transfer_station, bean.station + ""));
            }
            // A new LineListAdapter over this option's nameList is created on every bind.
            transferMethodHolder.llBusLine.setAdapter(new LineListAdapter(context, bean.nameList));
            transferMethodHolder.lin_out.setOnClickListener((v) -> {
                // i is the position at bind time, and it is passed to the listener with the
                // option.
                if (listener != null) listener.onItemClick(i, bean);
            });
        } catch (Exception e) {
            AppLog.logError("TransferMethodAdapter","onBindViewHolder 错误:"+e.toString());
        }
    }

    @Override
    public TransferMethodHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transfer_method, viewGroup, false);
        return new TransferMethodHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public class TransferMethodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_time)
        TextView ttTime;
        @BindView(R.id.tt_walk)
        TextView ttWalk;
        @BindView(R.id.ll_busLine)
        LinearLayoutForListView llBusLine;
        @BindView(R.id.tt_far_price)
        TextView ttFarPrice;
        @BindView(R.id.lin_out)
        View lin_out;

        public TransferMethodHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
