/*
 * Lists bus lines one text row each, showing the line name with its start and end stops. Tapping a
 * row opens LineInfoActivity for that line. onCreateViewHolder keeps the last inflated row in
 * inflatedView, and the click listener set in onBindViewHolder takes its Context from that field.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.View.Activity.LineInfoActivity;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class LineNameAdapter extends RecyclerView.Adapter<LineNameAdapter.LineNameHolder> {
    private static String TAG = "LineNameAdapter";
    private List<LineInfo> lineInfos;
    /**
     * Overwritten on every onCreateViewHolder and read only for its Context when a row is tapped.
     */
    private View inflatedView;

    public LineNameAdapter(List<LineInfo> lineInfos) {
        this.lineInfos = lineInfos;
    }

    @Override
    public void onBindViewHolder(LineNameHolder holder, int position) {
        try {
            final LineInfo lineInfo = lineInfos.get(position);
            // The text is name, a colon, the start stop, a long dash and the end stop; a null
            // field prints as "null".
            String lineName = lineInfo.getLineName() + ":" + lineInfo.getStartSite() + "——" + lineInfo.getEndSite();
            holder.lineName.setText(lineName);
            holder.itemView.setOnClickListener(view -> {
                // Only the line name is passed to the activity, under the extra key lineName.
                Intent intent = new Intent(inflatedView.getContext(), LineInfoActivity.class);
                intent.putExtra("lineName", lineInfo.getLineName());
                inflatedView.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // Binding errors are logged at debug level, and the row keeps the text it showed
            // before.
            AppLog.logDebug(TAG, "onBindViewHolder exception " + e.toString());
        }
    }

    @Override
    public LineNameAdapter.LineNameHolder onCreateViewHolder(final ViewGroup parent, int position) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_name, parent, false);
        return new LineNameAdapter.LineNameHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // The list is used by reference, so the caller must notify the adapter after changing it.
        return lineInfos.size();
    }

    public class LineNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_line_name)
        TextView lineName;

        public LineNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
