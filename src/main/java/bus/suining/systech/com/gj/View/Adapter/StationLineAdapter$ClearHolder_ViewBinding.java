/*
 * Connects a StationLineAdapter.ClearHolder's tt_clean field to the clear-history text of an
 * inflated footer row, and nulls it on unbind, which throws if it runs twice.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class StationLineAdapter$ClearHolder_ViewBinding implements Unbinder {
  private StationLineAdapter.ClearHolder target;

  public StationLineAdapter$ClearHolder_ViewBinding(StationLineAdapter.ClearHolder target,
      View source) {
    this.target = target;

    // Requires a TextView with this ID in the footer layout.
    target.tt_clean = Utils.findRequiredViewAsType(source, R.id.tt_clean, "field 'tt_clean'", TextView.class);
  }

  @Override
  public void unbind() {
    StationLineAdapter.ClearHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_clean = null;
  }
}
