/*
 * Binds the title and image views of a DiscountActivity and forwards clicks on the back view to
 * its onClick(View). unbind() undoes this once and throws if called again.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * @功能 精彩优惠
 */
public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  /**
   * Kept only so unbind() can remove the back view's listener.
   */
  private View viewBack;

  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing from the source or is of another type.
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.imgNotOpen = Utils.findRequiredViewAsType(source, R.id.img_not_open, "field 'imgNotOpen'", ImageView.class);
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
    DiscountActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.imgNotOpen = null;

    // The listener is removed before the reference is cleared, so the back view stops calling into
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
