/*
 * Connects the invoice-history and back-home links of OpenSuccessActivity's layout to its onClick
 * through debouncing listeners. It keeps both views so that unbind can detach them and drop the
 * screen reference. Each lookup throws if its view is missing from the layout.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class OpenSuccessActivity_ViewBinding implements Unbinder {
  private OpenSuccessActivity target;

  private View viewInvoiceHistory;

  private View viewBackHome;

  /**
   * Both links share one onClick, which picks the action by the clicked view's id.
   */
  public OpenSuccessActivity_ViewBinding(final OpenSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_invoice_history, "method 'onClick'");
    viewInvoiceHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_back_home, "method 'onClick'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenSuccessActivity target = this.target;
    // Once target is null, unbinding again throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
