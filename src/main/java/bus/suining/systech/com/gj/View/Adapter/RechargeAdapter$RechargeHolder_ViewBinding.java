/*
 * Attaches a RechargeAdapter.RechargeHolder to the eight views of its row. These are the container
 * layout, the icon, the source, amount, time and invoice texts, and the previous-month and
 * current-month labels. The constructor looks each one up in source by id. unbind nulls all eight
 * fields and may run only once.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RechargeAdapter$RechargeHolder_ViewBinding implements Unbinder {
    private RechargeAdapter.RechargeHolder target;

    @UiThread
    public RechargeAdapter$RechargeHolder_ViewBinding(RechargeAdapter.RechargeHolder target, View source) {
        this.target = target;

        // The container is looked up as a RelativeLayout and the icon as an ImageView. Each lookup
        // fails with the quoted field description if the id is missing or the type differs.
        target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        target.textSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'textSource'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_deal_time, "field 'textTime'", TextView.class);
        target.textLastMonth = Utils.findRequiredViewAsType(source, R.id.text_last_month, "field 'textLastMonth'", TextView.class);
        target.ttCurrentMonth = Utils.findRequiredViewAsType(source, R.id.text_current_month, "field 'ttCurrentMonth'", TextView.class);
        target.ttBill = Utils.findRequiredViewAsType(source, R.id.tt_bill, "field 'ttBill'", TextView.class);
        target.imgRecharge = Utils.findRequiredViewAsType(source, R.id.img_recharge, "field 'imgRecharge'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeAdapter.RechargeHolder target = this.target;
        // target is cleared before the fields, so a repeated call throws here instead of touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRecharge = null;
        target.textSource = null;
        target.textAmount = null;
        target.textTime = null;
        target.textLastMonth = null;
        target.ttCurrentMonth = null;
        target.ttBill = null;
        target.imgRecharge = null;
    }
}
