/*
 * Wires FaceOneActivity's back and begin-scan views to its onClick through debounced click
 * listeners. Each view is kept so unbind can detach its listener; unbind throws if the bindings
 * were already cleared.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FaceOneActivity_ViewBinding implements Unbinder {
  private FaceOneActivity target;

  private View viewBack;

  private View viewBeginScan;

  public FaceOneActivity_ViewBinding(final FaceOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the layout lacks the id, naming the bound method in
    // the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_begin_scan, "method 'onClick'");
    viewBeginScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBeginScan.setOnClickListener(null);
    viewBeginScan = null;
  }
}
