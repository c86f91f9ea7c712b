/*
 * Shows wallet refund records as rows, each with an amount, a time and a colored status, plus a
 * month header and a footer that asks for older months. onBindViewHolder reads the record at the
 * position from the caller's list, which is held itself and not copied, and formats it. On the
 * last row it shows either a "暂无更多记录" footer or a clickable one. Clicking sends a message with the
 * record's year and month values to the handler given at construction. setNoMoreData switches the
 * footer mode for rows bound after the call.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.PayTextMapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.RefundHolder> {
   private View v;
   private static String logTag = "RefundAdapter";

   private List<WalletRecord> records;
   private Handler handler;
   /**
    * Decides the last row's footer text at bind time. The click listener reads it again when
    * tapped, so a later setNoMoreData also blocks requests from rows already shown.
    */
   private boolean noMoreData;


    public RefundAdapter(Context context, List<WalletRecord> records, Handler handler, boolean noMoreData, int totalPages, int totalRecords) {
        this.handler = handler;
        this.noMoreData = noMoreData;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(final RefundHolder refundHolder,  int i) {
        try {
            // Any exception in this method, such as an index outside the list, is caught at the
            // end and only logged, so the row keeps whatever a recycled holder last showed.
            final WalletRecord walletRecord = records.get(i);
            refundHolder.textAmount.setText(AmountUtil.centsToYuanString(walletRecord.getTradeAmount()));
            refundHolder.textTime.setText(walletRecord.getTradeTime());
            refundHolder.textState.setText(PayTextMapper.getPayStatus(walletRecord.getTradeStatus()));
            // Status "1" gets gray text and every other status gets red. A null status throws
            // here, and the outer catch then skips the rest of the binding.
            if (walletRecord.getTradeStatus().equals("1")) {
                refundHolder.textState.setTextColor(Color.parseColor("#848484"));
            }else {
                refundHolder.textState.setTextColor(Color.parseColor("#E02020"));
            }

            // Only rows flagged first show the month header. The else branch hides it again so a
            // recycled holder does not keep an earlier record's header.
            if (walletRecord.isFirst()) {

                try {
                    // The month is the second '-' separated part of the trade time: a second part
                    // of "07" parses to 7 and shows "7月". A time without '-' or with a non-number
                    // there is logged, and the header keeps its previous state.
                    String[] temStr = walletRecord.getTradeTime().split("-");
                    int currentMonth = Integer.parseInt(temStr[1]);
                    refundHolder.ttCurrentMonth.setText(currentMonth + "月");
                    refundHolder.ttCurrentMonth.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    AppLog.logError(logTag, "在截取月份时出错");
                    e.printStackTrace();
                }


            } else {
                refundHolder.ttCurrentMonth.setVisibility(View.GONE);
            }


            // Only the last position shows the footer. With noMoreData it reads "暂无更多记录" and is
            // not clickable; otherwise it keeps the text it already has.
            if (i != records.size() - 1) {
                refundHolder.textLastMonth.setVisibility(View.GONE);
            } else {
                if (noMoreData) {
                    refundHolder.textLastMonth.setText("暂无更多记录");
                    refundHolder.textLastMonth.setVisibility(View.VISIBLE);
                    refundHolder.textLastMonth.setClickable(false);
                } else {
                    refundHolder.textLastMonth.setVisibility(View.VISIBLE);
                }
            }

            // The listener is set on every bind and replaces the previous one, so it carries the
            // record of the current position.
            refundHolder.textLastMonth.setOnClickListener(v -> {
                // Rapid repeated taps are dropped before any message is built.
                if (ClickDebounce.isFastClick()) return;
                if (noMoreData) {
                    AppLog.logDebug(logTag, "暂无更多退款记录  不可再点击");
                    return;
                }
                // The message has what 100 and a Bundle with the record's getYearAgo and
                // getMonthAgo under "year" and "month". handleMessage is called directly, so the
                // handler processes it on the tapping thread at once instead of queuing it.
                Message msg = Message.obtain();
                msg.what = 100;
                Bundle bundle = new Bundle();
                bundle.putInt("year", walletRecord.getYearAgo());
                bundle.putInt("month", walletRecord.getMonthAgo());
                msg.setData(bundle);
                handler.handleMessage(msg);
                // Turns off further clicks after one request; this adapter has no call that sets
                // it clickable again.
                refundHolder.textLastMonth.setClickable(false);
            });
        } catch (Exception e) {
            AppLog.logError(logTag, "在绑定视图时发生错误 " + e.toString());
        }
    }

    @Override
    public RefundHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to RecyclerView.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund, viewGroup, false);
        return new RefundHolder(v);
    }

    /**
     * Only stores the flag; rows already on screen change once they are bound again.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;

    }

    @Override
    public int getItemCount() {
        // records is read without a null check.
        return records.size();
    }


    public class RefundHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_refund)
        RelativeLayout rlRefund;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_deal_time)
        TextView textTime;
        @BindView(R.id.text_state)
        TextView textState;
        @BindView(R.id.text_current_month)
        TextView ttCurrentMonth;
        @BindView(R.id.text_last_month)
        TextView textLastMonth;

        public RefundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
