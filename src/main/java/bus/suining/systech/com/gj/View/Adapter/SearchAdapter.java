/*
 * Shows transfer search history as "start -> end" rows, followed by one footer row that clears the
 * history. Clicks are passed to an optional listener. getItemViewType gives view type 2 to the
 * last position and type 1 to every other position. onCreateViewHolder inflates the footer layout
 * for type 2 and a record row for any other type. For example, three records give a count of four:
 * positions 0–2 are records and position 3 is the footer.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the most recently inflated record row. Nothing else in this adapter reads it.
     */
    private View recordView;
    private List<TransferSearchRecord> records;
    /**
     * May stay null. Every click checks for null first, so a click with no listener set does
     * nothing.
     */
    private OnSearchActionListener listener;

    public SearchAdapter(List<TransferSearchRecord> list) {
        this.records = list;
    }

    /**
     * The footer triggers onClearClick. The row body and the delete icon pass the record and the
     * position it had when the row was bound.
     */
    public interface OnSearchActionListener {
        void onClearClick();

        void onRecordClick(int position, TransferSearchRecord record);

        void onDeleteClick(int position, TransferSearchRecord record);
    }

    public void setListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            if (holder instanceof SearchHolder) {
                SearchHolder searchHolder = (SearchHolder) holder;
                // Reached only for positions below records.size(), because the last position is
                // always the footer.
                final TransferSearchRecord item = records.get(i);
                searchHolder.ttRecord.setText(item.getStartStation() + " -> " + item.getEndStation());
                searchHolder.imgDel.setOnClickListener((v) -> {
                    // i is captured at bind time, so the reported position is the one the row had
                    // when it was last bound.
                    if (listener != null) listener.onDeleteClick(i, item);
                });
                searchHolder.rl_out.setOnClickListener((v) -> {
                    if (listener != null) listener.onRecordClick(i, item);
                });
            } else if (holder instanceof FooterHolder) {
                FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.tt_clean.setOnClickListener((v) -> {
                    if (listener != null) listener.onClearClick();
                });
            }

        } catch (Exception e) {
            AppLog.logError("SearchAdapter","onBindViewHolder 错误:"+e.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 2 is the footer type returned by getItemViewType.
        if (i == 2) {
            View footerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clear_footer, viewGroup, false);
            return new FooterHolder(footerView);
        }
        recordView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transfer_search_record, viewGroup, false);
        return new SearchHolder(recordView);
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer. A null list gives 0, so no footer either, while an empty list
        // gives 1, the footer alone.
        return records == null ? 0 : records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a count of 4, positions 0–2 return 1 and position 3 returns 2.
        if (position < getItemCount() - 1) return 1;
        return 2;
    }


    public class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_record)
        TextView ttRecord;
        @BindView(R.id.img_delete)
        ImageView imgDel;
        @BindView(R.id.rl_out)
        View rl_out;

        public SearchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A static nested class, so unlike SearchHolder it holds no reference to the adapter.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_clean)
        TextView tt_clean;

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
