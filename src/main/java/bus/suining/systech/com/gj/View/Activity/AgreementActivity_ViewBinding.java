/*
 * Binds AgreementActivity to its layout: it sets the ttAgreement text view and forwards debounced
 * clicks on back to onClick. unbind clears the field and detaches the listener.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View backView;

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tt_agreement is missing or is not a TextView, so the activity can rely on
    // ttAgreement once binding has run.
    target.ttAgreement = Utils.findRequiredViewAsType(source, R.id.tt_agreement, "field 'ttAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, the activity sees ttAgreement as null.
    target.ttAgreement = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
