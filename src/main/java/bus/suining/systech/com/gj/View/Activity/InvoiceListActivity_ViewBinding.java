/*
 * Binds InvoiceListActivity's order RecyclerView from the inflated layout and nulls it again on
 * unbind, which throws if called a second time.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks rcv_order or if that view is not a RecyclerView.
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_order = null;
  }
}
