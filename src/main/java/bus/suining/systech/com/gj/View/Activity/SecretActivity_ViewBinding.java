/*
 * Connects a SecretActivity to its layout. The constructor looks up the required back view and
 * sends its clicks, through a debouncing listener, to the activity's onClick. Unbind later removes
 * that listener and drops both references.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  private View backView;

  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
