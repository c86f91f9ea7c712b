/*
 * Wires only the back view of CertProblemActivity and forwards its clicks through a debouncing
 * listener to target.onClick. No fields are bound, so unbind only clears the target and that one
 * listener, and throws on a second call.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CertProblemActivity_ViewBinding implements Unbinder {
  private CertProblemActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View viewBack;

  @UiThread
  public CertProblemActivity_ViewBinding(final CertProblemActivity target, View source) {
    this.target = target;

    View view;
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
    CertProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
