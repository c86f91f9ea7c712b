/*
 * Assigns LostFoundActivity's three text fields from its layout and forwards back-button clicks to
 * onClick. unbind nulls those fields and removes the listener; a second call throws
 * IllegalStateException because target is already null.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LostFoundActivity_ViewBinding implements Unbinder {
  private LostFoundActivity target;

  private View viewBack;

  public LostFoundActivity_ViewBinding(final LostFoundActivity target, View source) {
    this.target = target;

    View view;
    target.ttTel = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttTel'", TextView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    target.ttOrder = Utils.findRequiredViewAsType(source, R.id.tt_order_num, "field 'ttOrder'", TextView.class);
    // back is only a click source, so just the view is stored, for unbind to clear its listener.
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
    LostFoundActivity target = this.target;
    // Detects a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTel = null;
    target.ttStation = null;
    target.ttOrder = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
