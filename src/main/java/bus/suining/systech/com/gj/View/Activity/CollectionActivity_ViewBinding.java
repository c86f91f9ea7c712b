/*
 * Wires the back view of CollectionActivity to its onClick with a debounced listener and keeps
 * that view so unbind can detach the listener later.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View viewBack;

  /**
   * Throws through Utils.findRequiredView if the layout has no back view.
   */
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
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
    CollectionActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
