/*
 * Binds the three text views of a custom bus list row holder by looking up their ids in the row
 * view, and clears those references again on unbind. Each binding can be unbound only once.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CustomBusListAdapter$CustomBusListHolder_ViewBinding implements Unbinder {
  private CustomBusListAdapter.CustomBusListHolder target;

  public CustomBusListAdapter$CustomBusListHolder_ViewBinding(
      CustomBusListAdapter.CustomBusListHolder target, View source) {
    // The target is kept so unbind can null its fields. A null target afterwards marks the binding
    // as already cleared.
    this.target = target;

    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
    target.ttSubmitTime = Utils.findRequiredViewAsType(source, R.id.tt_submitTime, "field 'ttSubmitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomBusListAdapter.CustomBusListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttType = null;
    target.ttStatus = null;
    target.ttSubmitTime = null;
  }
}
