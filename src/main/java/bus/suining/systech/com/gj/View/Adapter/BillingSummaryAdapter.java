/*
 * Shows billing records read-only by reusing the item_billing layout with its checkbox hidden.
 * Each row gets its trade time, source text and amount with a 元 suffix, and no click handling is
 * attached.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;

import com.suining.bus.R;

import java.util.List;

public class BillingSummaryAdapter extends HeaderFooterAdapter<BillingBean> {

    public BillingSummaryAdapter(Context context, List<BillingBean> list) {
        super(context, list, R.layout.item_billing);
    }

    @Override
    public void bindItem(ItemViewHolder holder, BillingBean billing, int position) {
        if (billing == null) {
            return;
        }
        View checkbox = holder.getViewById(R.id.cb_billing);
        TextView date = holder.getViewById(R.id.tt_date);
        TextView detail = holder.getViewById(R.id.tt_bill_detail);
        TextView price = holder.getViewById(R.id.tt_price);
        View layout = holder.getViewById(R.id.constrain_out);

        // Hidden on every bind. It is looked up as a plain View because only its visibility
        // changes.
        checkbox.setVisibility(View.GONE);

        date.setText(billing.tradeTime);
        detail.setText(billing.tradeSourceTip);
        price.setText(billing.tradeAmount + "元");
    }

}
