/*
 * Binds the history screen's RecyclerView and no-data layout from the inflated view into the
 * activity's fields, and nulls them again on unbind.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    target.rcv_history = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcv_history'", RecyclerView.class);
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_history = null;
    target.lin_nodata = null;
  }
}
