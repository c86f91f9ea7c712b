/*
 * Binds only the back view of AssistanceActivity, sending its taps through a
 * DebouncingOnClickListener to the activity's onClick. unbind detaches the listener and throws if
 * called a second time.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class AssistanceActivity_ViewBinding implements Unbinder {
  private AssistanceActivity target;

  private View viewBack;

  public AssistanceActivity_ViewBinding(final AssistanceActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no back view.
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
    AssistanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
