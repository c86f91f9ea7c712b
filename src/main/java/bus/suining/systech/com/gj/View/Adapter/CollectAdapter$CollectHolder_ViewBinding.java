/*
 * Finds the line-name and destination text views of one favourite row and stores them in a
 * CollectHolder, then sets them back to null on unbind. target is cleared before the fields, so a
 * second unbind throws IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CollectAdapter$CollectHolder_ViewBinding implements Unbinder {
  private CollectAdapter.CollectHolder target;

  public CollectAdapter$CollectHolder_ViewBinding(CollectAdapter.CollectHolder target,
      View source) {
    this.target = target;

    // Both lookups are required. If the row layout lacks either id, or has another view type
    // there, the lookup fails here and the message names the field.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttDestination = Utils.findRequiredViewAsType(source, R.id.tt_destination, "field 'ttDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.CollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttDestination = null;
  }
}
