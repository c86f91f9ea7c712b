/*
 * Lists search suggestions with each tip's name and district, and reports a tapped row's position
 * and tip through OnTipClickListener. Taps are ignored while no listener is set.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.suining.bus.R;

import java.util.List;

public class SearchTipAdapter extends HeaderFooterAdapter<Tip> {

    private OnTipClickListener listener;

    public SearchTipAdapter(Context context, List<Tip> list) {
        super(context, list, R.layout.item_search_tip);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Tip tip, int position) {
        if (tip == null) {
            return;
        }
        TextView name = holder.getViewById(R.id.tt_tip_title);
        TextView address = holder.getViewById(R.id.tt_tip_desc);

        name.setText(tip.getName());
        address.setText(tip.getDistrict());
        // The handler captures this bind's position and tip, so a reused row reports whatever it
        // was last bound to.
        holder.getViewById(R.id.constrain_out).setOnClickListener(view -> {
            if (listener != null) {
                listener.onTipClick(position, tip);
            }
        });
    }

    public void setOnTipClickListener(OnTipClickListener l) {
        listener = l;
    }

    public interface OnTipClickListener {
        void onTipClick(int position, Tip tip);
    }
}
