/*
 * Lists billing records with a checkbox per row for picking them, using the item_billing layout
 * through HeaderFooterAdapter. The checkbox is display-only: tapping the row toggles it and, when
 * an OnCheckListener is registered, stores the new state on the bean and reports it. selectAll
 * sets the flag on every item and rebinds. Each bind copies the bean's isSelected back into the
 * checkbox, so the selection survives view reuse.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;

import com.suining.bus.R;

import java.util.List;

public class BillingAdapter extends HeaderFooterAdapter<BillingBean> {

    private OnCheckListener listener;

    public BillingAdapter(Context context, List<BillingBean> list) {
        super(context, list, R.layout.item_billing);
    }

    @Override
    public void bindItem(ItemViewHolder holder, BillingBean billing, int position) {
        if (billing == null) {
            return;
        }
        CheckBox checkbox = holder.getViewById(R.id.cb_billing);
        TextView date = holder.getViewById(R.id.tt_date);
        TextView detail = holder.getViewById(R.id.tt_bill_detail);
        TextView price = holder.getViewById(R.id.tt_price);
        View layout = holder.getViewById(R.id.constrain_out);

        date.setText(billing.tradeTime);
        detail.setText(billing.tradeSourceTip);
        try {
            price.setText(billing.tradeAmount + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkbox.setChecked(billing.isSelected);
        // Taps on the checkbox itself are disabled so every toggle goes through the row's click
        // handler below.
        checkbox.setClickable(false);
        layout.setOnClickListener(view -> {
            // Computed before toggling so it equals the box's new state, e.g. an unchecked box
            // gives selected = true and ends up checked.
            boolean selected = !checkbox.isChecked();
            checkbox.setChecked(!checkbox.isChecked());
            if (listener != null) {
                billing.isSelected = selected;
                listener.onCheckChanged(selected, billing);
            }
        });
    }

    public void selectAll(boolean isSelected) {
        List<BillingBean> list = getItems();
        if (list == null) {
            return;
        }
        for (BillingBean bean : list) {
            bean.isSelected = isSelected;
        }
        notifyDataSetChanged();
    }

    public void setOnCheckListener(OnCheckListener l) {
        listener = l;
    }

    public interface OnCheckListener {
        void onCheckChanged(boolean isChecked, BillingBean billing);
    }
}
