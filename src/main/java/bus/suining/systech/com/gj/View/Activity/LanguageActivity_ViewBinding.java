/*
 * Wires the back view of a LanguageActivity to its onClick through a debounced listener, and
 * unbind removes that listener. Only one unbind per binding is allowed.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View viewBack;

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // The "method 'onClick'" text is only used in the error that is thrown if the view is missing.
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
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
