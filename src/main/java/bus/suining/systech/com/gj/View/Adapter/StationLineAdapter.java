/*
 * Shows line and station search results, or search history, followed by one fixed footer row that
 * offers to clear history. Every position but the last is a result row bound by bindStationLine.
 * The last is always the footer, so the count is the list size plus one even when the list is null
 * or empty. Each result row shows either a line label or a station label and routes taps to
 * separate line, station and delete listeners, while a tap on the footer goes to the delete
 * listener's onClear. setDeletable and setClearVisible redraw all rows; the listener setters and
 * setKeyword do not.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class StationLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LineStationSearchResp> items;
    private Context context;
    private OnDeleteListener deleteListener;
    /**
     * Toggled by setDeletable; when true, every result row shows its delete icon.
     */
    private boolean deletable = false;
    private OnLineClickListener lineClickListener;
    private OnStationClickListener stationClickListener;
    /**
     * Non-null means keyword search results, where the row kind is chosen by line number; null
     * means history, where it is chosen by search type.
     */
    private String keyword;
    private boolean clearVisible = true; //清除历史是否显示

    public StationLineAdapter(List<LineStationSearchResp> items, Context context) {
        this.items = items;
        this.context = context;
    }

    private void bindStationLine(StationLineHolder holder, final int index) {

        // index is the adapter position, which equals the list index because the footer comes
        // last.
        final LineStationSearchResp res = items.get(index);
        if (deletable) {
            holder.imgDel.setVisibility(View.VISIBLE);
        } else {
            holder.imgDel.setVisibility(View.GONE);

        }

        // With a keyword set, a non-empty line number marks a line result; anything else shows as
        // a station.
        if (keyword != null) {

            if (!StringUtil.isEmpty(res.getLineNo())) {
                holder.ttLineName.setVisibility(View.VISIBLE);
                holder.ttStation.setVisibility(View.GONE);

                holder.ttLineName.setText(context.getString(R.string.line_station_result, res.getLineName(), res.getStationLast()));
            } else {
                holder.ttLineName.setVisibility(View.GONE);
                holder.ttStation.setVisibility(View.VISIBLE);
                holder.ttStation.setText(res.getStationName());
            }
        } else {
            AppLog.logDebug("StationLineAdapter", "Type = " + res.getSearchType());
            // In history mode only the exact type "station" shows a station; any other type, null
            // included, shows a line.
            if ("station".equals(res.getSearchType())) {
                holder.ttLineName.setVisibility(View.GONE);
                holder.ttStation.setVisibility(View.VISIBLE);
                holder.ttStation.setText(res.getStationName());
            } else { // 线路
                holder.ttLineName.setVisibility(View.VISIBLE);
                holder.ttStation.setVisibility(View.GONE);
                holder.ttLineName.setText(context.getString(R.string.line_station_result, res.getLineName(), res.getStationLast()));
            }
        }

        // Both labels keep click listeners even when hidden, but only the visible one can be
        // tapped; each listener field is read at tap time, so it may be set after binding.
        holder.ttStation.setOnClickListener((v) -> {
            if (stationClickListener != null)
                stationClickListener.onStationClick(res);
        });

        holder.ttLineName.setOnClickListener((v) -> {
            if (lineClickListener != null) {
                lineClickListener.onLineClick(res);
            }
        });

        // Passes the index captured at bind time along with the item.
        holder.imgDel.setOnClickListener((v) -> {
            if (deleteListener != null) {
                deleteListener.onDelete(res, index);
            }
        });
    }

    public void setClearVisible(boolean showClean) {
        this.clearVisible = showClean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the clear footer: three items give 4 rows, with the footer at position
        // 3.
        int count = items == null ? 0 : items.size();
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) { // footer
            return 2;
        }
        // Result rows get the default type 0, which onCreateViewHolder treats as a result row.
        return super.getItemViewType(position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * Takes effect the next time rows are bound, since no redraw is requested here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnLineClickListener(OnLineClickListener clickListener) {
        this.lineClickListener = clickListener;
    }

    public void setOnStationClickListener(OnStationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof StationLineHolder) {
                bindStationLine((StationLineHolder) holder, position);
            } else if (holder instanceof ClearHolder) {
                ((ClearHolder) holder).tt_clean.setVisibility(clearVisible ? View.VISIBLE : View.GONE);
                ((ClearHolder) holder).tt_clean.setOnClickListener((v) -> {
                    // Clearing goes through the same delete listener; when clearVisible is false
                    // the text is GONE and cannot be tapped.
                    if (deleteListener != null) {
                        deleteListener.onClear();
                    }
                });
            }

        } catch (Exception ex) {
            // Bind failures are logged and swallowed, leaving the row as it was.
            AppLog.logError("StationLineAdapter", "onBindViewHolder 错误:" + ex.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) { // footer
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_footer, parent, false);
            return new ClearHolder(view1);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_station_result, parent, false);
            return new StationLineHolder(view);
        }

    }

    /**
     * One listener handles both removing a single result and clearing the whole list.
     */
    public interface OnDeleteListener {
        void onDelete(LineStationSearchResp item, int index);

        void onClear();
    }

    public interface OnLineClickListener {
        void onLineClick(LineStationSearchResp item);
    }

    public interface OnStationClickListener {
        void onStationClick(LineStationSearchResp item);
    }

    public class StationLineHolder extends RecyclerView.ViewHolder {
        public StationLineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // ------------- 页面控件 --------------
        @BindView(R.id.tt_lineName)
        TextView ttLineName;

        @BindView(R.id.tt_station)
        TextView ttStation;

        @BindView(R.id.img_delete1)
        ImageView imgDel;

    }

    static class ClearHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_clean)
        TextView tt_clean;

        public ClearHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
