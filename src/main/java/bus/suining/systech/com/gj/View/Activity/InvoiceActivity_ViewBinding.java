/*
 * Finds six views of an InvoiceActivity and stores them in its fields. It attaches debouncing
 * click listeners that forward to onClick for the history text, the select-all radio button, the
 * select-all text and the open button. Those four clickable views are kept here so that unbind can
 * clear the fields, detach each listener and drop the references; a second unbind throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * These four hold the clickable views, including btn_open, which has no field on the activity,
   * so that their listeners can be removed.
   */
  private View viewInvoiceHistory;

  private View viewRbAll;

  private View viewTtAll;

  private View viewBtnOpen;

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, then castView checks that
    // it is the declared widget type before it is stored.
    view = Utils.findRequiredView(source, R.id.tt_invoice_history, "field 'tt_invoice_history' and method 'onClick'");
    target.tt_invoice_history = Utils.castView(view, R.id.tt_invoice_history, "field 'tt_invoice_history'", TextView.class);
    viewInvoiceHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcv_invoice = Utils.findRequiredViewAsType(source, R.id.rcv_invoice, "field 'rcv_invoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    viewRbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ttTotal = Utils.findRequiredViewAsType(source, R.id.tt_total, "field 'ttTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_all, "field 'tt_all' and method 'onClick'");
    target.tt_all = Utils.castView(view, R.id.tt_all, "field 'tt_all'", TextView.class);
    viewTtAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_nodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'lin_nodata'", LinearLayout.class);
    // btn_open only forwards clicks, so it is looked up without a cast and stored only here.
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, which is how a repeated
    // unbind is detected.
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_invoice_history = null;
    target.rcv_invoice = null;
    target.rb_all = null;
    target.ttTotal = null;
    target.tt_all = null;
    target.lin_nodata = null;

    // Detaching the listeners stops these views from forwarding clicks to the activity after its
    // fields have been cleared.
    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewTtAll.setOnClickListener(null);
    viewTtAll = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
  }
}
