/*
 * Shows saved bus lines (BusCollection) in a RecyclerView. Each row shows the formatted line name
 * and destination, and a tap opens RouteInfoActivity for that line. onCreateViewHolder stores each
 * newly inflated row in inflatedView. onBindViewHolder reads only that view's context, both to
 * format text and to start the activity.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.suining.systech.com.gj.View.Activity.RouteInfoActivity;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {

    /**
     * Replaced each time a row is created. Only its context is read.
     */
    private View inflatedView;
    /**
     * Kept as given. A null list shows no rows.
     */
    private List<BusCollection> collections;

    public CollectAdapter(List<BusCollection> list) {
        this.collections = list;
    }

    @Override
    public void onBindViewHolder(CollectHolder collectHolder, int i) {
        // Errors raised while binding, such as a null entry, are logged rather than thrown. The
        // click lambda runs later, outside this try.
        try {
            final BusCollection bean = collections.get(i);
            collectHolder.ttLineName.setText(inflatedView.getContext().getString(R.string.line_station_result, bean.getLineName(), bean.getDestination()));
            collectHolder.ttDestination.setText(bean.getDestination());
            collectHolder.itemView.setOnClickListener((view) -> {
                Intent intent = new Intent(inflatedView.getContext(), RouteInfoActivity.class);
                intent.putExtra("lineName", bean.getLineName());
                // isUpDown is stored as a string and parsed only when the row is tapped. A
                // non-numeric value throws NumberFormatException at tap time, and the catch below
                // does not cover it.
                intent.putExtra("isUpDown", Integer.parseInt(bean.getIsUpDown()));
                intent.putExtra("lineNo", bean.getLineNo());
                inflatedView.getContext().startActivity(intent);
            });

        } catch (Exception e) {
            AppLog.logError("CollectAdapter", "onBindViewHolder Exception:" + e.toString());
        }
    }

    @Override
    public CollectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
        return new CollectHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return collections == null ? 0 : collections.size();
    }

    public class CollectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_lineName)
        TextView ttLineName;
        @BindView(R.id.tt_destination)
        TextView ttDestination;

        public CollectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
