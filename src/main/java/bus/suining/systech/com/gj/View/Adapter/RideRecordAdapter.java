/*
 * Shows ride records as rows with the line name, ride and payment times, and either an unpaid
 * label or the formatted fare. The constructor keeps the caller's list and reads a unit string
 * from R.string.amount, which is appended to each fare. Binding branches on the record's travel
 * status and has two catch levels, so a failure leaves placeholder text in the row and the list
 * keeps working.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class RideRecordAdapter extends RecyclerView.Adapter<RideRecordAdapter.RideRecordHolder> {
    private View itemView;
    private List<RideRecord> records;
    private String amountUnit = "";
    private String logTag = "RideRecordAdapter";

    public RideRecordAdapter(Context context, List<RideRecord> records) {
        this.records = records;
        // The unit is read once here, so the context is needed only during construction.
        amountUnit = context.getString(R.string.amount);

    }

    @Override
    public void onBindViewHolder(RideRecordHolder holder,  int i) {
        try {
            RideRecord rideRecord = records.get(i);
            holder.textLineName.setText(rideRecord.getLineName());

            // Both time lines are set first; the status "0" branch then replaces the ride time
            // text with the start site.
            holder.textStart.setText("乘车时间：" + rideRecord.getStartTravelTime());
            holder.textEnd.setText("支付时间：" + rideRecord.getEndTravelTime());


            // Comparing from the literal lets a null status fall into the else branch instead of
            // throwing.
            if ("0".equals(rideRecord.getTravelStatus())) {
                holder.textStart.setText(rideRecord.getStartSite());

                // Status "0" hides rl3 and shows "未支付" in place of a fare. Every other status
                // shows rl3 again, which a recycled row needs.
                holder.rl3.setVisibility(View.GONE);
                holder.textAmount.setText("未支付");
            } else {
                holder.rl3.setVisibility(View.VISIBLE);
                // A separate try means a bad price only resets the amount text to the "票价：" label
                // and keeps the times already set.
                try {
                    holder.textAmount.setText(AmountUtil.centsToYuanString(rideRecord.getPrice()) + amountUnit);
                } catch (Exception e) {
                    holder.textAmount.setText("票价：");
                    AppLog.logError(logTag, "在设置金额的时候出错 " + e.toString());
                }
            }
        } catch (Exception e) {
            // Outer fallback for an index outside the list or a failing getter: both time lines
            // are blanked and the amount goes back to the "票价：" label. It logs at debug level,
            // unlike the inner catch.
            holder.textStart.setText("");
            holder.textEnd.setText("");
            holder.textAmount.setText("票价：");
            AppLog.logDebug(logTag, "在绑定视图时发生错误 " + e.toString());
        }
    }

    @Override
    public RideRecordHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ride_record, viewGroup, false);
        return new RideRecordHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // records is read without a null check.
        return records.size();
    }


    public class RideRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_lineName)
        TextView textLineName;
        @BindView(R.id.tt_start)
        TextView textStart;
        @BindView(R.id.tt_end)
        TextView textEnd;
        @BindView(R.id.tt_price)
        TextView textAmount;
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.rl2)
        RelativeLayout rl2;
        @BindView(R.id.tt_type)
        ImageView ttTradeType;
        @BindView(R.id.rl_start)
        RelativeLayout rlStart;
        @BindView(R.id.rl_3)
        RelativeLayout rl3;
        @BindView(R.id.img_dot)
        ImageView imgDot;

        public RideRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
