/*
 * Connects a RefundAdapter.RefundHolder's view fields to the child views of one refund row, and
 * releases them again. The constructor finds each view by resource id in the row and casts it to
 * the field's type, and unbind nulls those same fields and can run once.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RefundAdapter$RefundHolder_ViewBinding implements Unbinder {
  private RefundAdapter.RefundHolder target;

  public RefundAdapter$RefundHolder_ViewBinding(RefundAdapter.RefundHolder target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type, and the quoted field name goes
    // into the message.
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_deal_time, "field 'textTime'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.textLastMonth = Utils.findRequiredViewAsType(source, R.id.text_last_month, "field 'textLastMonth'", TextView.class);
    target.ttCurrentMonth = Utils.findRequiredViewAsType(source, R.id.text_current_month, "field 'ttCurrentMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundAdapter.RefundHolder target = this.target;
    // The target is cleared just below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefund = null;
    target.textAmount = null;
    target.textTime = null;
    target.textState = null;
    target.textLastMonth = null;
    target.ttCurrentMonth = null;
  }
}
