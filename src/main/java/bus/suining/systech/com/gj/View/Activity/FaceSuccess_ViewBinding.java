/*
 * Binds FaceSuccess's back and use-card views to its onClick with debounced listeners that ignore
 * rapid repeat taps. The views are kept so unbind can remove the listeners once; a second unbind
 * throws IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FaceSuccess_ViewBinding implements Unbinder {
  private FaceSuccess target;

  private View viewBack;

  private View viewUseCard;

  public FaceSuccess_ViewBinding(final FaceSuccess target, View source) {
    this.target = target;

    View view;
    // A missing id in the layout makes findRequiredView throw here instead of failing silently on
    // a tap.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_card, "method 'onClick'");
    viewUseCard = view;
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
    viewUseCard.setOnClickListener(null);
    viewUseCard = null;
  }
}
