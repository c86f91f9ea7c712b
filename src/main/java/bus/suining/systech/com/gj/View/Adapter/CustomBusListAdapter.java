/*
 * Shows custom bus records in a RecyclerView, one row per record, with its title, submit time and
 * a status label whose text and color depend on the record status. onCreateViewHolder inflates
 * each row and stores it in a shared field. onBindViewHolder reads that field's context for its
 * strings and to open the detail screen with the tapped record. Any exception during binding is
 * logged instead of thrown.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;
import bus.suining.systech.com.gj.View.Activity.CustomBusInfoActivity;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

/**
 * @description 定制客运列表适配器
 **/
public class CustomBusListAdapter extends RecyclerView.Adapter<CustomBusListAdapter.CustomBusListHolder> {
    /**
     * The caller's list is stored as given and read directly; a null list gives zero rows.
     */
    private List<CustomBusListInfo> infos;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds the latest inflated row. Only its
     * context is used, for strings and for starting the detail activity.
     */
    private View inflatedView;

    public CustomBusListAdapter(List<CustomBusListInfo> infos) {
        this.infos = infos;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomBusListHolder holder, int i) {
        try {
            CustomBusListInfo childInfo = infos.get(i);
            holder.ttType.setText(childInfo.getCustomTitle());
            holder.ttSubmitTime.setText(inflatedView.getContext().getString(R.string.custom_list_submit_time, childInfo.getCreateTime()));
            // Status 1 shows the success label, 0 the verifying label, and any other value the
            // undone label, each with its own text color. Every branch sets both text and color,
            // so a recycled row never keeps the previous record's look.
            if (1 == childInfo.getRecordStatus()) {
                holder.ttStatus.setText(inflatedView.getContext().getString(R.string.custom_list_success));
                holder.ttStatus.setTextColor(Color.parseColor("#57C75F"));
            } else if(0 == childInfo.getRecordStatus()){
                holder.ttStatus.setText(inflatedView.getContext().getString(R.string.custom_list_verifying));
                holder.ttStatus.setTextColor(Color.parseColor("#3A99F0"));
            }else{
                holder.ttStatus.setText(inflatedView.getContext().getString(R.string.custom_list_undo));
                holder.ttStatus.setTextColor(Color.parseColor("#E02020"));
            }
            // Tapping the row opens the detail activity with this position's record as the extra
            // "info". Each bind replaces the listener, so the captured record always matches the
            // current position.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(inflatedView.getContext(), CustomBusInfoActivity.class);
                intent.putExtra("info", childInfo);
                inflatedView.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            AppLog.logError("CustomBusListAdapter", "onBindViewHolder 错误:" + e.toString());
        }
    }

    @NonNull
    @Override
    public CustomBusListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_bus_list, viewGroup, false);
        return new CustomBusListHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public class CustomBusListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_type)
        TextView ttType;
        @BindView(R.id.tt_status)
        TextView ttStatus;
        @BindView(R.id.tt_submitTime)
        TextView ttSubmitTime;

        public CustomBusListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
