/*
 * ButterKnife binding for WalletActivity: it fills the five view fields from the inflated layout
 * and sends clicks on back, recharge, refund, open-card and the detail text to the activity's
 * single onClick, which tells them apart by view id. Each click target is also kept in a field of
 * its own so unbind can remove its listener. unbind clears both the activity's fields and those
 * listeners, and it may be called only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewBack;

  private View viewRecharge;

  private View viewRefund;

  private View viewDetail;

  private View viewOpen;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.ttBalance = Utils.findRequiredViewAsType(source, R.id.tt_balance, "field 'ttBalance'", TextView.class);
    // The detail text is both a bound field and a click target, so one lookup serves both, and the
    // view is kept in viewDetail for unbind.
    view = Utils.findRequiredView(source, R.id.text_wallet_detail, "field 'ttDetail' and method 'onClick'");
    target.ttDetail = Utils.castView(view, R.id.text_wallet_detail, "field 'ttDetail'", TextView.class);
    viewDetail = view;
    // DebouncingOnClickListener drops a click that comes too close after another click, which
    // keeps a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    target.ttBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tt_balance_title, "field 'ttBalanceTitle'", TextView.class);
    // The back, recharge, refund and open buttons have no fields in the activity; they are looked
    // up only to attach listeners, and the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onClick'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // The target reference is the sign of being bound: null means unbind already ran, so a second
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBalance = null;
    target.ttDetail = null;
    target.llRecharge = null;
    target.rlOpen = null;
    target.ttBalanceTitle = null;

    // All five listeners are removed, so views that outlive the activity no longer call onClick on
    // it or keep it reachable.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
