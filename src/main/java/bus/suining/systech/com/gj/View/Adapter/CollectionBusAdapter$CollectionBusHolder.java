/*
 * Holds six text views of one saved bus line row, filled by ButterKnife.bind in the constructor
 * using the ids given in the @BindView annotations. The fields are package-visible so the binding
 * class in this package can assign them, and each stays null until bind succeeds.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

/**
 * 收藏公交列表的ViewHolder
 */
public class CollectionBusAdapter$CollectionBusHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tt_lineName)
    TextView ttLineName;
    @BindView(R.id.tt_waitStation)
    TextView ttWaitStation;
    @BindView(R.id.tt_destination)
    TextView ttDestination;
    @BindView(R.id.tt_time)
    TextView ttTime;
    @BindView(R.id.tt_distance)
    TextView ttDistance;
    @BindView(R.id.tt_atStation)
    TextView ttAtStation;

    protected CollectionBusAdapter$CollectionBusHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
