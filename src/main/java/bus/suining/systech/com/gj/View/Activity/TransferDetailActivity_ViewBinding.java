/*
 * Butter Knife binding for TransferDetailActivity. The constructor finds the plan pager, dot
 * indicator and detail list by id and assigns them to the activity's fields, and unbind sets those
 * fields back to null.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.WrapContentHeightViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  public TransferDetailActivity_ViewBinding(TransferDetailActivity target, View source) {
    this.target = target;

    target.pager_lines = Utils.findRequiredViewAsType(source, R.id.pager_lines, "field 'pager_lines'", WrapContentHeightViewPager.class);
    target.lin_point = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'lin_point'", AddFocusPointView.class);
    target.rcv_line_details = Utils.findRequiredViewAsType(source, R.id.rcv_line_details, "field 'rcv_line_details'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_lines = null;
    target.lin_point = null;
    target.rcv_line_details = null;
  }
}
