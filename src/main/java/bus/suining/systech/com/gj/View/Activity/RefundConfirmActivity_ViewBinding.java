/*
 * Connects RefundConfirmActivity to its layout. The constructor stores the amount text and confirm
 * button in the activity's fields. It sends clicks on the confirm button, the back view and the
 * explain icon to the activity's onClick, which tells them apart by view id. unbind clears the two
 * fields and the three listeners, and throws if it is called a second time.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RefundConfirmActivity_ViewBinding implements Unbinder {
  private RefundConfirmActivity target;

  private View confirmView;

  private View backView;

  private View explainView;

  public RefundConfirmActivity_ViewBinding(final RefundConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    // The confirm button is looked up once and serves both as a field, through castView, and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // All three listeners are DebouncingOnClickListeners, so a quick second tap on any of these
    // views is dropped while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain, "method 'onClick'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAmount = null;
    target.btnConfirm = null;

    // Listeners are cleared through the kept view references because the activity's fields do not
    // cover the back and explain views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
