/*
 * Fills a far-away row holder's minute and stop-count text views from the row view and clears them
 * on unbind. The target is nulled first, so clearing twice throws.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FarAdapter$FarHolder_ViewBinding implements Unbinder {
  private FarAdapter.FarHolder target;

  public FarAdapter$FarHolder_ViewBinding(FarAdapter.FarHolder target, View source) {
    this.target = target;

    target.ttMin = Utils.findRequiredViewAsType(source, R.id.tt_min, "field 'ttMin'", TextView.class);
    target.ttFar = Utils.findRequiredViewAsType(source, R.id.tt_far, "field 'ttFar'", TextView.class);
  }

  @Override
  public void unbind() {
    FarAdapter.FarHolder target = this.target;
    // A null target means unbind has already run. The exception makes a repeated call fail instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttMin = null;
    target.ttFar = null;
  }
}
