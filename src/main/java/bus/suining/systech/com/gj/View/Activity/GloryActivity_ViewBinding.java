/*
 * Connects the back button of a GloryActivity to its onClick through a debouncing listener. unbind
 * detaches that listener and drops both references, and calling it a second time throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class GloryActivity_ViewBinding implements Unbinder {
  private GloryActivity target;

  private View viewBack;

  public GloryActivity_ViewBinding(final GloryActivity target, View source) {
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
  public void unbind() {
    // target is set in the constructor and nulled here, so a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
