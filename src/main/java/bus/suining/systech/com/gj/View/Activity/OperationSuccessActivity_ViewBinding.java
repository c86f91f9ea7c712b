/*
 * Fills OperationSuccessActivity's title, success text, tip text and back-button fields from the
 * layout, and routes the btn_back and back views to its onClick through debouncing listeners.
 * unbind clears those fields and listeners and may run only once, because a second call finds no
 * target and throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class OperationSuccessActivity_ViewBinding implements Unbinder {
  private OperationSuccessActivity target;

  private View viewBtnBack;

  private View viewBack;

  public OperationSuccessActivity_ViewBinding(final OperationSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // btn_back is looked up once and used both as the btnBack field and as a click source. A view
    // of the wrong type makes castView throw.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_operation_title, "field 'textTitle'", TextView.class);
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_operation_success, "field 'textSuccess'", TextView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_operation_tip, "field 'textTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are detached, so the screen no longer holds views
    // after unbinding.
    target.btnBack = null;
    target.textTitle = null;
    target.textSuccess = null;
    target.textTip = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
