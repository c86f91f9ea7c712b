/*
 * Shows lost-item reports in a RecyclerView, one row per LostList entry, with order number, submit
 * time and status text. onCreateViewHolder inflates each row and keeps it in layoutView. Bind and
 * click code use that view's context for strings and activity launches. onBindViewHolder fills the
 * row and sets a click handler. The handler opens a detail screen for status "0" and a found-item
 * screen for status "1".
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LostList;
import bus.suining.systech.com.gj.View.Activity.LostFoundActivity;
import bus.suining.systech.com.gj.View.Activity.LostInfoActivity;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class LostAdapter extends RecyclerView.Adapter<LostAdapter.LostHolder> {
    private static String LOG_TAG = "LostAdapter";

    /**
     * The caller supplies this list. getItemCount reads its size, so it must not be null.
     */
    private List<LostList> lostList;

    /**
     * Holds the most recently inflated row. Only its context, which comes from the parent
     * RecyclerView, is used.
     */
    private View layoutView;

    public LostAdapter(List<LostList> lostList) {
        this.lostList = lostList;
    }

    public class LostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_num)
        TextView ttOrderNum;
        @BindView(R.id.tt_unmatch)
        TextView ttUnmatch;
        @BindView(R.id.tt_submit_time)
        TextView ttSubmitTime;

        public LostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps the status code to display text. "0", "1" and "2" each have their own label. A status
     * that StringUtil.isEmpty reports as empty gets the unknown-status label. Any other value gets
     * the status-error label.
     */
    private String getStatusText(String status) {
        if (StringUtil.isEmpty(status)) {
            return "未知状态";
        } else if ("0".equals(status)) {
            return "待匹配";
        } else if ("1".equals(status)) {
            return "已找到";
        } else if ("2".equals(status)) {
            return "已领取";
        } else {
            return "状态错误";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final LostHolder holder, final int i) {
        // The labels are fetched before the try block, so the catch block can still show them
        // without values.
        String orderNum = layoutView.getContext().getString(R.string.lost_order_num);
        String submitTime = layoutView.getContext().getString(R.string.lost_submit_time);
        try {
            final LostList lost = lostList.get(i);
            holder.ttOrderNum.setText(orderNum + lost.getItemId());
            holder.ttSubmitTime.setText(submitTime + lost.getCreateTime());
            holder.ttUnmatch.setText(getStatusText(lost.getItemStatus()));
            // The listener captures the LostList bound at this time, so a click acts on that item.
            // Statuses other than "0" and "1" make the click do nothing.
            holder.itemView.setOnClickListener(v -> {
                if ("0".equals(lost.getItemStatus())) {
                Intent intent = new Intent(layoutView.getContext(), LostInfoActivity.class);

                intent.putExtra("orderNO", lost.getItemId());//订单号
                intent.putExtra("itemStatus", lost.getItemStatus()); //状态
                intent.putExtra("createTime", lost.getCreateTime()); //提交时间
                intent.putExtra("name", lost.getUserName()); //失主姓名
                intent.putExtra("phone", lost.getUserPhone()); //失主电话
                intent.putExtra("type", lost.getItemType()); //物品类型
                intent.putExtra("station", lost.getAddress()); //失物上车地点
                intent.putExtra("info", lost.getItemDescription()); //物品描述

                layoutView.getContext().startActivity(intent);
            } else if ("1".equals(lost.getItemStatus())) {
                    Intent intent = new Intent(layoutView.getContext(), LostFoundActivity.class);
                    // The found-item screen receives only the id and address, under "order" and
                    // "station". The detail screen uses "orderNO" for the id instead.
                    intent.putExtra("order",lost.getItemId()); //订单号
                    intent.putExtra("station",lost.getAddress()); //拾物地点
                    layoutView.getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            AppLog.logError(LOG_TAG, "在绑定视图时发生错误 index:" + i + "  错误信息：" + e.toString());
            // On any failure the row shows the bare labels and an empty status.
            holder.ttOrderNum.setText(orderNum);
            holder.ttSubmitTime.setText(submitTime);
            holder.ttUnmatch.setText("");
        }
    }

    @NonNull
    @Override
    public LostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_lost, parent, false);
        return new LostHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return lostList.size();
    }
}
