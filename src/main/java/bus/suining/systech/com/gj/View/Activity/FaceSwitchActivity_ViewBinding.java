/*
 * Hooks FaceSwitchActivity to its layout: one lookup of img_switch serves as both the imgSwitch
 * field and a click target. The back view gets the same kind of debounced listener forwarding to
 * onClick. unbind clears the field, detaches both listeners, and throws if the bindings were
 * already cleared.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FaceSwitchActivity_ViewBinding implements Unbinder {
  private FaceSwitchActivity target;

  private View viewSwitch;

  private View viewBack;

  public FaceSwitchActivity_ViewBinding(final FaceSwitchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    FaceSwitchActivity target = this.target;
    // The local copy lets imgSwitch be nulled after target is cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSwitch = null;

    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
