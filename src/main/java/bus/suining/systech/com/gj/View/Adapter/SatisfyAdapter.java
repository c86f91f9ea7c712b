/*
 * Shows a list of ride records, one row each, with line, time, stations, operator details and an
 * evaluation badge, and reports row taps to an optional listener. onCreateViewHolder inflates the
 * row and keeps the latest inflated view, whose context onBindViewHolder uses to format the
 * labelled strings. setRecords swaps the list and redraws all rows. The listener can be set or
 * replaced at any time, because each click reads the field when it fires.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

/**
 * 满意度 Adapter
 */
public class SatisfyAdapter extends RecyclerView.Adapter<SatisfyAdapter.SatisfyHolder> {
    /**
     * Last row view inflated; only its context, the parent list's, is read while binding.
     */
    private View view;
    private List<RideRecord> records;
    private OnItemClickListener listener;

    public SatisfyAdapter(List<RideRecord> records) {
        this.records = records;
    }

    @Override
    public SatisfyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satisfy, parent, false);
        return new SatisfyHolder(view);
    }

    @Override
    public void onBindViewHolder(SatisfyHolder holder, int position) {
        try {

            // 获取乘车记录信息
            final RideRecord info = records.get(position);
            // 显示乘车记录信息
            holder.ttLineName.setText(info.getLineName());
            holder.ttRideTime.setText(info.getStartTravelTime());
            holder.ttSatrt.setText(info.getStartSite());
            holder.ttEnd.setText(info.getEndSite());
            // Each label string takes the raw record value as its format argument.
            holder.ttCompany.setText(view.getContext().getString(R.string.satisfy_company, info.getDeptName()));
            holder.ttTroop.setText(view.getContext().getString(R.string.satisfy_troop, info.getGroupName()));
            holder.ttCarNo.setText(view.getContext().getString(R.string.satisfy_carNo, info.getBusNumber()));
            holder.ttDriverNo.setText(view.getContext().getString(R.string.satisfy_driverNo, info.getOpcardName()));
            // Copied to a final local so the click lambda captures the position bound now.
            final int index = position;

            // Badge colors come from the badge's own resources. Any positive score among the three
            // marks the record as rated: scores 0, 3, 0 give the gray badge, while 0, 0, 0 give
            // the blue one.
            Resources resources = holder.ttEvaluate.getContext().getResources();

            //如果三个数值中一个大于0，说明已评价
            if (info.getHealthQuality() > 0 || info.getServiceQuality() > 0 || info.getOpcardService() > 0) {
                //已评价
                holder.ttEvaluate.setText("已评价");
                holder.ttEvaluate.setBackgroundResource(R.drawable.bg_gray_corner_stroke);//设置背景
                holder.ttEvaluate.setTextColor(resources.getColor(R.color.text_gray));//设置文字颜色
            } else {
                holder.ttEvaluate.setText("评价");
                holder.ttEvaluate.setBackgroundResource(R.drawable.bg_blue_corner_stroke);
                holder.ttEvaluate.setTextColor(resources.getColor(R.color.blue));
            }

            // The listener is replaced on every bind, so a recycled row reports its current index
            // and record; nothing happens while no listener is set.
            holder.lin_out.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(index, info);
                }
            });

        } catch (Exception ex) {
            // Any failure while binding is logged and swallowed, so the row may keep some values
            // from the record it showed before.
            AppLog.logError("SatisfyAdapter", "onBindViewHolder 出错:" + ex.toString());
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setRecords(List<RideRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int index, RideRecord record);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return records == null ? 0 : records.size();
    }

    public static class SatisfyHolder extends RecyclerView.ViewHolder {
        // ------------------------------   页面控件 --------------------------------------
        @BindView(R.id.tt_lineName)
        TextView ttLineName;

        @BindView(R.id.tt_evaluate)
        TextView ttEvaluate;

        @BindView(R.id.tt_rideTime)
        TextView ttRideTime;

        @BindView(R.id.tt_startStation)
        TextView ttSatrt;

        @BindView(R.id.tt_endStation)
        TextView ttEnd;

        @BindView(R.id.tt_company)
        TextView ttCompany;

        @BindView(R.id.tt_troop)
        TextView ttTroop;

        @BindView(R.id.tt_carNo)
        TextView ttCarNo;

        @BindView(R.id.tt_driverNo)
        TextView ttDriverNo;

        @BindView(R.id.lin_out)
        View lin_out;

        /**
         * Fields are filled once per holder, right after its view is inflated.
         */
        public SatisfyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
