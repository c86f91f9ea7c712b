/*
 * Connects three views of CustomBusActivity (back, img_apply and img_process) to its onClick
 * through debounced listeners. Each view is kept in a field so that unbind can remove its listener
 * and drop the reference. The activity has no annotated fields, so only listeners are bound.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CustomBusActivity_ViewBinding implements Unbinder {
  private CustomBusActivity target;

  private View viewBack;

  private View viewImgApply;

  private View viewImgProcess;

  /**
   * Utils.findRequiredView throws if any of the three ids is missing from the source view.
   */
  public CustomBusActivity_ViewBinding(final CustomBusActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.img_apply, "method 'onClick'");
    viewImgApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_process, "method 'onClick'");
    viewImgProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBusActivity target = this.target;
    // A repeated unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before the view reference is dropped, so the views stop calling
    // into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgApply.setOnClickListener(null);
    viewImgApply = null;
    viewImgProcess.setOnClickListener(null);
    viewImgProcess = null;
  }
}
