/*
 * Connects the open and back views of OpenCardActivity's layout to its onClick method through
 * debouncing click listeners. The views are kept so that unbind can remove those listeners later.
 * Lookups fail at once with an exception if a view is missing, and unbind may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class OpenCardActivity_ViewBinding implements Unbinder {
  private OpenCardActivity target;

  private View viewBtnOpen;

  private View viewBack;

  /**
   * Both views route to the same onClick, which tells them apart by view id.
   */
  public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
