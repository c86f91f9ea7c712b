/*
 * Routes debounced clicks on the back view to the LetterActivity's onClick, and unbind detaches
 * the listener. unbind must not be called twice.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LetterActivity_ViewBinding implements Unbinder {
  private LetterActivity target;

  private View viewBack;

  public LetterActivity_ViewBinding(final LetterActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the layout has no back view, so the activity's layout must contain
    // it.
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
    LetterActivity target = this.target;
    // Clearing the target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
