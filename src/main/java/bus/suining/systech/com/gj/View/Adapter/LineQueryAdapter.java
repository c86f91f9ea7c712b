/*
 * Shows search results as plain line-name strings, one per row, and passes a tap to an optional
 * OnLineClickListener with the tapped string. The listener field is read at click time, so
 * setOnLineClickListener works whether it is called before or after rows are bound.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class LineQueryAdapter extends RecyclerView.Adapter<LineQueryAdapter.LineQueryHolder> {
    private List<String> lines;
    private View inflatedView;
    /**
     * Null until setOnLineClickListener is called; taps are ignored while it is null.
     */
    private OnLineClickListener listener;

    public LineQueryAdapter(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(LineQueryHolder holder, int position) {
        try {
            holder.ttLineName.setText(lines.get(position));
            // The lambda captures the bind-time position and reads the string from the list again
            // when the row is tapped.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onLineClick(lines.get(position));
                }
            });
        } catch (Exception e) {
            // Binding errors are logged and the row keeps its previous text.
            AppLog.logError("LineQueryAdapter", "onBindViewHolder 错误:" + e.toString());
        }
    }

    @Override
    public LineQueryHolder onCreateViewHolder(final ViewGroup parent, int position) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_result, parent, false);
        return new LineQueryHolder(inflatedView);
    }

    public void setOnLineClickListener(OnLineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return lines == null ? 0 : lines.size();
    }

    /**
     * Receives the tapped row's string exactly as it is held in the list.
     */
    public interface OnLineClickListener {
        void onLineClick(String line);
    }

    public class LineQueryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tt_lineName)
        TextView ttLineName;


        public LineQueryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
