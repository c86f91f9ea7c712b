/*
 * Connects RechargeSuccessActivity to its layout. The constructor finds each view named by the
 * activity's @BindView fields, stores it in that field, and routes clicks on the back view to the
 * activity's onClick. unbind reverses this and may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View backView;

  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout mismatch fails at bind time.
    target.ttOrderNum = Utils.findRequiredViewAsType(source, R.id.text_order_num, "field 'ttOrderNum'", TextView.class);
    target.ttOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'ttOrderStatus'", TextView.class);
    target.ttAmount = Utils.findRequiredViewAsType(source, R.id.text_recharge_amount, "field 'ttAmount'", TextView.class);
    target.ttPayMethod = Utils.findRequiredViewAsType(source, R.id.text_pay_method, "field 'ttPayMethod'", TextView.class);
    target.ttPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'ttPayTime'", TextView.class);
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A second call throws instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttOrderNum = null;
    target.ttOrderStatus = null;
    target.ttAmount = null;
    target.ttPayMethod = null;
    target.ttPayTime = null;
    target.ttTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
