/*
 * Shows one row of first and last run times per bus line from a LineInfo list held by reference.
 * Each row is one text: line name, "首末班时间：", start time, " - ", end time. A failure while building
 * it is only logged.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class RunTimeAdapter extends RecyclerView.Adapter<RunTimeAdapter.RunTimeHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which may be null; getItemCount
     * then returns 0, so no row is bound.
     */
    private List<LineInfo> lineInfos = new ArrayList<>();
    private View itemView;

    public RunTimeAdapter(List<LineInfo> lineInfos) {
        this.lineInfos = lineInfos;
    }

    @Override
    public void onBindViewHolder(RunTimeHolder holder, int i) {
        try {
            LineInfo lineInfo = lineInfos.get(i);

            // Values are concatenated as they are, so a null start or end time shows as the text
            // "null".
            holder.ttRunTime.setText(lineInfo.getLineName() + "首末班时间：" + lineInfo.getStartTime() + " - " + lineInfo.getEndTime());
        } catch (Exception e) {
            AppLog.logError("RunTimeAdapter", "onBindViewHolder Error:" + e.toString());
        }
    }

    @Override
    public RunTimeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_run_time, viewGroup, false);
        return new RunTimeHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return lineInfos == null ? 0 : lineInfos.size();
    }


    public class RunTimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_run_time)
        TextView ttRunTime;

        public RunTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
