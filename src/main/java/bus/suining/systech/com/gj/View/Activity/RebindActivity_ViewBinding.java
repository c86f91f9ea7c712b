/*
 * Binds RebindActivity to its layout. etPhone and etCode are filled from source, and the verify
 * text serves both as the validationCode field and as a click target. Clicks on verify, back and
 * confirm all go through debouncing listeners to target.onClick. unbind is valid once; it clears
 * the three fields and removes the three listeners.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RebindActivity_ViewBinding implements Unbinder {
  private RebindActivity target;

  private View verifyView;

  private View backView;

  private View confirmView;

  public RebindActivity_ViewBinding(final RebindActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both uses: the view is found once, castView checks that it is a TextView
    // before assigning the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.text_verify, "field 'validationCode' and method 'onClick'");
    target.validationCode = Utils.castView(view, R.id.text_verify, "field 'validationCode'", TextView.class);
    verifyView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RebindActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.validationCode = null;

    // verifyView and validationCode are the same view, so clearing the field above leaves this
    // listener in place, and it is detached here.
    verifyView.setOnClickListener(null);
    verifyView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
