/*
 * Finds the five views of a transfer-option row: time, walking, fare, line list and outer
 * container. It stores them in a TransferMethodHolder and sets them back to null on unbind. target
 * is set to null first, so a second unbind throws IllegalStateException instead of clearing the
 * fields again.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.View.Custom.LinearLayoutForListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class TransferMethodAdapter$TransferMethodHolder_ViewBinding implements Unbinder {
  private TransferMethodAdapter.TransferMethodHolder target;

  public TransferMethodAdapter$TransferMethodHolder_ViewBinding(
      TransferMethodAdapter.TransferMethodHolder target, View source) {
    this.target = target;

    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.ttWalk = Utils.findRequiredViewAsType(source, R.id.tt_walk, "field 'ttWalk'", TextView.class);
    // The line list must be the custom LinearLayoutForListView. Any other view type with this id
    // makes the lookup fail, and the message names the field.
    target.llBusLine = Utils.findRequiredViewAsType(source, R.id.ll_busLine, "field 'llBusLine'", LinearLayoutForListView.class);
    target.ttFarPrice = Utils.findRequiredViewAsType(source, R.id.tt_far_price, "field 'ttFarPrice'", TextView.class);
    // Looked up as a plain View with no type check, matching the holder field's View type.
    target.lin_out = Utils.findRequiredView(source, R.id.lin_out, "field 'lin_out'");
  }

  @Override
  public void unbind() {
    TransferMethodAdapter.TransferMethodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTime = null;
    target.ttWalk = null;
    target.llBusLine = null;
    target.ttFarPrice = null;
    target.lin_out = null;
  }
}
