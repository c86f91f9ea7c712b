/*
 * Connects a TransferLineAdapter$TransferLineHolder's line name and image fields to the matching
 * views of an inflated row, and nulls both on unbind.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class TransferLineAdapter$TransferLineHolder_ViewBinding implements Unbinder {
  private TransferLineAdapter$TransferLineHolder target;

  public TransferLineAdapter$TransferLineHolder_ViewBinding(TransferLineAdapter$TransferLineHolder target,
      View source) {
    this.target = target;

    // Both IDs must exist in the row layout with the expected view types, or the lookup throws
    // naming the field.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.imgTo = Utils.findRequiredViewAsType(source, R.id.img_to, "field 'imgTo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferLineAdapter$TransferLineHolder target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.imgTo = null;
  }
}
