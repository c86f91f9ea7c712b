/*
 * Binds three views of AccountManagementActivity's layout. Back, cancellation and exchange each
 * get a debouncing click listener that forwards to the activity's onClick, which switches on the
 * view id. No activity fields are set, so unbind only detaches the three listeners and clears the
 * stored views, after checking it has not already run.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View exchangeView;

  private View backView;

  private View cancellationView;

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and names onClick in its
    // message, so all three ids must exist.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancellation, "method 'onClick'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    // Because target is nulled on the first call, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
