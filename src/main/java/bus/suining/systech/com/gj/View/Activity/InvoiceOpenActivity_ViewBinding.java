/*
 * Connects an InvoiceOpenActivity's widget fields to views looked up by id inside a source view,
 * and sends clicks on the confirm button and the amount row to the activity's single onClick
 * method. The constructor does every lookup at once, and ButterKnife's required-view lookup throws
 * if an id is missing. unbind then clears the same fields and detaches both listeners. Each
 * binding can be unbound once, because the first unbind nulls the target and a second call throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceOpenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the binding is live; unbind sets it to null and uses that state to reject a
   * repeated call.
   */
  private InvoiceOpenActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewConfirm;

  private View viewAmount;

  public InvoiceOpenActivity_ViewBinding(final InvoiceOpenActivity target, View source) {
    this.target = target;

    View view;
    target.rbBusiness = Utils.findRequiredViewAsType(source, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
    target.rbIndividual = Utils.findRequiredViewAsType(source, R.id.rb_individual, "field 'rbIndividual'", RadioButton.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.rl_tax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rl_tax'", RelativeLayout.class);
    target.tt_total_amount = Utils.findRequiredViewAsType(source, R.id.tt_total_amount, "field 'tt_total_amount'", TextView.class);
    target.tt_invoice_info_title = Utils.findRequiredViewAsType(source, R.id.tt_invoice_info_title, "field 'tt_invoice_info_title'", TextView.class);
    target.rl_company = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.list_company = Utils.findRequiredViewAsType(source, R.id.list_company, "field 'list_company'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    // The debouncing listener drops taps that come too close together, so a double tap on confirm
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view shares the same onClick as the confirm button, so the activity must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.lin_amount, "method 'onClick'");
    viewAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBusiness = null;
    target.rbIndividual = null;
    target.etCompanyName = null;
    target.etTax = null;
    target.etEmail = null;
    target.rl_tax = null;
    target.tt_total_amount = null;
    target.tt_invoice_info_title = null;
    target.rl_company = null;
    target.list_company = null;

    // Removing the listeners drops their references to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
  }
}
