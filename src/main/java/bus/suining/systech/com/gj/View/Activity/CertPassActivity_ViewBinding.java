/*
 * Connects the views of CertPassActivity: it binds the name and ID-number text views by id and
 * forwards back clicks to target.onClick. unbind clears both fields and the back listener, and
 * throws if the bindings were already cleared.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CertPassActivity_ViewBinding implements Unbinder {
  private CertPassActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View viewBack;

  @UiThread
  public CertPassActivity_ViewBinding(final CertPassActivity target, View source) {
    this.target = target;

    View view;
    target.ttRealName = Utils.findRequiredViewAsType(source, R.id.tt_real_name, "field 'ttRealName'", TextView.class);
    target.ttIdNum = Utils.findRequiredViewAsType(source, R.id.tt_id_num, "field 'ttIdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    CertPassActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttRealName = null;
    target.ttIdNum = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
