/*
 * Lists past searches with a footer row, reporting row taps, deletions and clear-all through one
 * OnHistoryListener. The base adapter gets an item layout and a footer layout. bindItem fills each
 * history row. bindFooter makes the footer either a clear-history action or a no-history message,
 * depending on whether the list has entries. The footer reads getItems() at bind time, so its
 * state changes only when it is rebound.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.HistorySearchBean;

import com.suining.bus.R;

import java.util.List;

public class HistorySearchAdapter extends HeaderFooterAdapter<HistorySearchBean> {

    private OnHistoryListener listener;

    public HistorySearchAdapter(Context context, List<HistorySearchBean> list) {
        super(context, list, new int[]{0, R.layout.item_history_search, R.layout.item_history_footer});
    }

    @Override
    public void bindFooter(ItemViewHolder holder) {
        super.bindFooter(holder);
        TextView name = holder.getViewById(R.id.tt_name);
        List<HistorySearchBean> list = getItems();
        // Both branches set the click listener, so a reused footer that offered clear-history
        // loses its handler once the list is empty.
        if (list != null && list.size() > 0) {
            name.setText(R.string.clear_history);
            name.setOnClickListener(l -> {
                if (listener != null) {
                    listener.onClearHistory();
                }
            });
        } else {
            name.setText(R.string.no_history_yet);
            name.setOnClickListener(null);
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, HistorySearchBean bean, int position) {
        if (bean == null) {
            return;
        }
        View bottom = holder.getViewById(R.id.view_bottom_line);
        TextView name = holder.getViewById(R.id.tt_name);
        ImageView delete = holder.getViewById(R.id.iv_delete);

        name.setText(bean.name);
        // Position and bean are captured at bind time, so the callback reports the values from
        // this row's last bind; taps do nothing while no listener is set.
        delete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteHistory(position, bean);
            }
        });
        // The bottom line is hidden only for the last history item. Both branches
        // set visibility because holders are reused.
        if (position == getItems().size() - 1) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
        }
        holder.getViewById(R.id.constrain_out).setOnClickListener(view -> {
            if (listener != null) {
                listener.onHistoryClick(position, bean);
            }
        });
    }

    public void setOnHistoryListener(OnHistoryListener l) {
        listener = l;
    }

    public interface OnHistoryListener {

        void onHistoryClick(int position, HistorySearchBean key);

        void onDeleteHistory(int position, HistorySearchBean key);

        void onClearHistory();
    }
}
