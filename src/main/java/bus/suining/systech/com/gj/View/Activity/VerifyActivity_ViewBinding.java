/*
 * ButterKnife binding for VerifyActivity: it assigns the code input, hint and send-link fields
 * from the inflated layout and sends clicks on the send link and the back button to the activity's
 * onClick. unbind undoes both, clearing the fields and the listeners.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.View.Custom.VerifyCode;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View viewBack;

  private View viewTtSend;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must hold all three ids.
    target.vcCode = Utils.findRequiredViewAsType(source, R.id.vc_code, "field 'vcCode'", VerifyCode.class);
    target.ttHint = Utils.findRequiredViewAsType(source, R.id.tt_hint, "field 'ttHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_send, "field 'ttSend' and method 'onClick'");
    target.ttSend = Utils.castView(view, R.id.tt_send, "field 'ttSend'", TextView.class);
    viewTtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcCode = null;
    target.ttHint = null;
    target.ttSend = null;

    // The listeners are removed as well as the fields cleared, so the views no longer route clicks
    // to the activity once it is gone.
    viewTtSend.setOnClickListener(null);
    viewTtSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
