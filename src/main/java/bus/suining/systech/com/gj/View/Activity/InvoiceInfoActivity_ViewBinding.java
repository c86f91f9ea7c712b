/*
 * Connects InvoiceInfoActivity's nine text view fields to views found in the inflated layout. It
 * also routes clicks on view_order to the activity's onClick through a debouncing listener. unbind
 * nulls the fields and removes that listener, and it may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewOrder;

  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tt_invoice_status = Utils.findRequiredViewAsType(source, R.id.tt_invoice_status, "field 'tt_invoice_status'", TextView.class);
    target.tt_company_name = Utils.findRequiredViewAsType(source, R.id.tt_company_name, "field 'tt_company_name'", TextView.class);
    target.tt_tax_info = Utils.findRequiredViewAsType(source, R.id.tt_tax_info, "field 'tt_tax_info'", TextView.class);
    target.tt_tax_title = Utils.findRequiredViewAsType(source, R.id.tt_tax_title, "field 'tt_tax_title'", TextView.class);
    target.tt_invoice_info = Utils.findRequiredViewAsType(source, R.id.tt_invoice_info, "field 'tt_invoice_info'", TextView.class);
    target.tt_apply_time = Utils.findRequiredViewAsType(source, R.id.tt_apply_time, "field 'tt_apply_time'", TextView.class);
    target.tt_contain_order = Utils.findRequiredViewAsType(source, R.id.tt_contain_order, "field 'tt_contain_order'", TextView.class);
    target.tt_order_time = Utils.findRequiredViewAsType(source, R.id.tt_order_time, "field 'tt_order_time'", TextView.class);
    target.tt_email = Utils.findRequiredViewAsType(source, R.id.tt_email, "field 'tt_email'", TextView.class);
    // A layout without view_order makes findRequiredView throw, and the message names the method
    // onClick that needed it.
    view = Utils.findRequiredView(source, R.id.view_order, "method 'onClick'");
    viewOrder = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards one to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // The first call clears target, so a repeated unbind throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_invoice_status = null;
    target.tt_company_name = null;
    target.tt_tax_info = null;
    target.tt_tax_title = null;
    target.tt_invoice_info = null;
    target.tt_apply_time = null;
    target.tt_contain_order = null;
    target.tt_order_time = null;
    target.tt_email = null;

    // Detaching the listener means the view no longer holds a reference to the activity after
    // unbind.
    viewOrder.setOnClickListener(null);
    viewOrder = null;
  }
}
