/*
 * Lists place-search results. Each row shows the title, a distance formatted by TextFormatUtil
 * and, when present, the district name. Tapping a row reports its position and item through
 * OnPoiClickListener.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.util.TextFormatUtil;

import com.amap.api.services.core.PoiItem;
import com.suining.bus.R;

import java.util.List;

public class PoiSearchAdapter extends HeaderFooterAdapter<PoiItem> {

    private OnPoiClickListener listener;

    public PoiSearchAdapter(Context context, List<PoiItem> list) {
        super(context, list, R.layout.item_poi_search);
    }

    @Override
    public void bindItem(ItemViewHolder holder, PoiItem poiItem, int position) {
        if (poiItem == null) {
            return;
        }
        View layout = holder.getViewById(R.id.constrain_out);
        TextView name = holder.getViewById(R.id.tt_result_name);
        TextView distance = holder.getViewById(R.id.tt_result_distance);
        View divider = holder.getViewById(R.id.view_divider);
        TextView city = holder.getViewById(R.id.tt_area);

        name.setText(poiItem.getTitle());
        distance.setText(TextFormatUtil.formatDistance(poiItem.getDistance()));
        String area = poiItem.getAdName();
        // The district text and its divider are shown or hidden together. Both branches set
        // visibility so a reused row does not keep the previous result's district.
        if (!TextUtils.isEmpty(area)) {
            divider.setVisibility(View.VISIBLE);
            city.setVisibility(View.VISIBLE);
            city.setText(area);
        } else {
            divider.setVisibility(View.GONE);
            city.setVisibility(View.GONE);
        }
        // Position and item are captured at bind time; a tap while no listener is registered is
        // ignored.
        layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPoiClick(position, poiItem);
            }
        });
    }

    public void setOnPoiClickListener(OnPoiClickListener l) {
        listener = l;
    }

    public interface OnPoiClickListener {
        void onPoiClick(int position, PoiItem item);
    }
}
