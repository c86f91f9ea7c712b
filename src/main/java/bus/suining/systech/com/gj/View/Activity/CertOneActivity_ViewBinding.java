/*
 * Connects the views of CertOneActivity to its fields and click handlers. The constructor binds
 * the agreement text and the toggle icon by id. It routes clicks on the toggle, back and certify
 * views through debouncing listeners to target.onClick. unbind clears both fields and detaches all
 * three listeners, and throws if the bindings were already cleared.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CertOneActivity_ViewBinding implements Unbinder {
  private CertOneActivity target;

  /**
   * Views that got listeners are kept so unbind can remove them.
   */
  private View viewRadioAgreement;

  private View viewBack;

  private View viewBtnCert;

  @UiThread
  public CertOneActivity_ViewBinding(final CertOneActivity target, View source) {
    this.target = target;

    View view;
    target.ttAgreement = Utils.findRequiredViewAsType(source, R.id.tt_agreement, "field 'ttAgreement'", TextView.class);
    // The toggle is both a bound field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.radio_agreement, "field 'radioAgreement' and method 'onClick'");
    target.radioAgreement = Utils.castView(view, R.id.radio_agreement, "field 'radioAgreement'", ImageView.class);
    viewRadioAgreement = view;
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
    view = Utils.findRequiredView(source, R.id.btn_cert, "method 'onClick'");
    viewBtnCert = view;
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
    CertOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind hits the check above and fails fast.
    this.target = null;

    target.ttAgreement = null;
    target.radioAgreement = null;

    viewRadioAgreement.setOnClickListener(null);
    viewRadioAgreement = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnCert.setOnClickListener(null);
    viewBtnCert = null;
  }
}
