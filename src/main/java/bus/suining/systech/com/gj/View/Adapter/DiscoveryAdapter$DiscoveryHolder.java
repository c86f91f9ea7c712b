/*
 * Holds one discovery row's background image and title text, both filled by ButterKnife from the
 * row view at construction, so that view must contain both ids.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

public class DiscoveryAdapter$DiscoveryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tt_title)
    TextView ttTitle;

    protected DiscoveryAdapter$DiscoveryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
