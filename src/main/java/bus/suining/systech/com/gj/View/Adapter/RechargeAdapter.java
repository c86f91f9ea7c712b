/*
 * Lists wallet transactions one per row, with amount, time, source icon and text, and invoice
 * state. A month header appears above a month's first record. The last row carries a link to load
 * the previous month. Tapping that link sends the supplied Handler a message with code 99 and the
 * record's year and month. noMoreRecords, set at construction or through setNoMoreRecords, decides
 * whether the link is offered or replaced by a no-more-records note.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.PayTextMapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeHolder> {
    private static String LOG_TAG = "RechargeAdapter";

    /**
     * Read at bind time to choose the last row's text, and again at click time. A change made
     * through setNoMoreRecords therefore blocks later clicks even before the list is rebound.
     */
    private boolean noMoreRecords;     //没有更多了

    private List<WalletRecord> records;

    /**
     * Receives the previous-month request. Its handleMessage is called directly, not queued.
     */
    private Handler handler;

    private View layoutView;

    public RechargeAdapter(Context context, List<WalletRecord> records, Handler handler, boolean noMoreRecords, int screenWidth, int screenHeight) {
        this.handler = handler;
        this.noMoreRecords = noMoreRecords;
        this.records = records;
    }

    public class RechargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_recharge)
        RelativeLayout rlRecharge;
        @BindView(R.id.img_recharge)
        ImageView imgRecharge;
        @BindView(R.id.text_source)
        TextView textSource;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.text_deal_time)
        TextView textTime;
        @BindView(R.id.tt_bill)
        TextView ttBill;
        @BindView(R.id.text_last_month)
        TextView textLastMonth;
        @BindView(R.id.text_current_month)
        TextView ttCurrentMonth;

        public RechargeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeHolder holder, final int i) {
        try {
            final WalletRecord record = records.get(i);
            holder.textAmount.setText(AmountUtil.centsToYuanString(record.getTradeAmount()));
            holder.textTime.setText(record.getTradeTime());

            // Only trade types "0" and "4" set the icon and the source line. Each one shows the
            // payment source as mapped by PayTextMapper.
            if ("0".equals(record.getTradeType())) {
                holder.imgRecharge.setImageResource(R.drawable.recharge_golden);
                holder.textSource.setText("钱包充值-来自" + PayTextMapper.getPayType(record.getTradeSource()));
            } else if ("4".equals(record.getTradeType())) {
                holder.imgRecharge.setImageResource(R.drawable.open_card_golden);
                holder.textSource.setText("乘车卡开卡-来自" + PayTextMapper.getPayType(record.getTradeSource()));
            }

            //0:未开票 1：已开票 2:已退款
            if ("0".equals(record.getElectronicInvoice())) {
                holder.ttBill.setText("未开票");
            } else if ("1".equals(record.getElectronicInvoice())) {
                holder.ttBill.setText("已开票");
            } else if ("2".equals(record.getElectronicInvoice())) {
                holder.ttBill.setText("已退款");
            }

            //上个月的充值记录
            holder.textLastMonth.setOnClickListener(view -> {

                // A tap that ClickDebounce reports as a fast repeat is ignored, so a quick double
                // tap sends one request.
                if (ClickDebounce.isFastClick()) {//双击事件
                    return;
                }

                if (noMoreRecords) {
                    AppLog.logDebug(LOG_TAG, "暂无更多充值记录  不可再点击");
                    return;
                }

                Message msg = Message.obtain();
                // The request is code 99, with year and month taken from the tapped record's
                // getYearAgo and getMonthAgo.
                msg.what = 99;
                Bundle bundle = new Bundle();
                bundle.putInt("year", record.getYearAgo());
                bundle.putInt("month", record.getMonthAgo());
                AppLog.logDebug(LOG_TAG, "bundle.putInt: year:" + record.getYearAgo() + "  month:" + record.getMonthAgo());
                msg.setData(bundle);
                // handleMessage runs synchronously on the click's thread, so the handler's work
                // finishes before the link is disabled.
                handler.handleMessage(msg);
                // Disabling the link after one request stops duplicate loads. Setting a new
                // listener at the next bind makes the view clickable again.
                holder.textLastMonth.setClickable(false);
            });

            if (record.isFirst()) {
                try {
                    // The month is the second dash-separated field of the trade time. A time whose
                    // second field is "03" gives 3 and the header "3月".
                    int month = Integer.parseInt(record.getTradeTime().split("-")[1]);
                    holder.ttCurrentMonth.setText(month + "月");
                    holder.ttCurrentMonth.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // On a malformed time the header keeps the text and visibility it had before.
                    AppLog.logError(LOG_TAG, "在截取月份时出错");
                    e.printStackTrace();
                }
            } else {
                holder.ttCurrentMonth.setVisibility(View.GONE);
            }

            // Only the last row shows the link, and every other row hides it.
            if (i != records.size() - 1) {
                holder.textLastMonth.setVisibility(View.GONE);
            } else {
                if (noMoreRecords) {
                    holder.textLastMonth.setText("暂无更多记录");
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                    // This must come after the setOnClickListener call above, which turns clicking
                    // back on.
                    holder.textLastMonth.setClickable(false);
                } else {
                    holder.textLastMonth.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            AppLog.logError(LOG_TAG, "在绑定视图时发生错误 " + e.toString());
        }
    }

    @NonNull
    @Override
    public RechargeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new RechargeHolder(layoutView);
    }

    /**
     * A change takes effect at the next click, and for the row's text at the next bind. No refresh
     * is requested here.
     */
    public void setNoMoreRecords(boolean noMoreRecords) {
        this.noMoreRecords = noMoreRecords;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
