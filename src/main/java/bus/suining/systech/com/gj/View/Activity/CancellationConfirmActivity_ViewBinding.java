/*
 * Connects the views of CancellationConfirmActivity to its fields and click handlers. The
 * constructor looks up the phone field, the code field and the verify text by id. It wires the
 * verify, back and confirm views so that each click calls target.onClick. unbind undoes this by
 * clearing the target's fields and detaching the listeners; a second unbind throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CancellationConfirmActivity_ViewBinding implements Unbinder {
  private CancellationConfirmActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach them.
   */
  private View viewTextVerify;

  private View viewBack;

  private View viewBtnConfirm;

  @UiThread
  public CancellationConfirmActivity_ViewBinding(final CancellationConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The verify view is both the validationCode field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.text_verify, "field 'validationCode' and method 'onClick'");
    target.validationCode = Utils.castView(view, R.id.text_verify, "field 'validationCode'", TextView.class);
    viewTextVerify = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationConfirmActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.validationCode = null;

    viewTextVerify.setOnClickListener(null);
    viewTextVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
