/*
 * Wires SettingActivity to its layout. Three TextViews are assigned to the activity's fields.
 * Seven views (back, logout, account, notify, ui, language and the update row) forward debounced
 * clicks to the activity's onClick. Each clickable view is kept in its own field so unbind can
 * detach its listener, and unbind may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  private View logoutView;

  private View accountView;

  private View notifyView;

  private View uiView;

  private View languageView;

  private View updateView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Tt_update gets no listener here; update clicks come from rl_update below.
    target.ttNewVer = Utils.findRequiredViewAsType(source, R.id.tt_update, "field 'ttNewVer'", TextView.class);
    // Logout and account are looked up once and used both as fields and as click sources. CastView
    // throws if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_logout, "field 'ttLogout' and method 'onClick'");
    target.ttLogout = Utils.castView(view, R.id.text_logout, "field 'ttLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_account, "field 'ttAccount' and method 'onClick'");
    target.ttAccount = Utils.castView(view, R.id.text_account, "field 'ttAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound for clicks only and do not appear as fields on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_notify, "method 'onClick'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ui, "method 'onClick'");
    uiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rl_update is the view whose click the activity checks against hasNewVersion.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call throws at the check above.
    this.target = null;

    // The activity's fields are nulled through the local copy, since this.target is already null.
    target.ttNewVer = null;
    target.ttLogout = null;
    target.ttAccount = null;

    // Each stored view drops its listener, so no click reaches the activity after unbinding.
    logoutView.setOnClickListener(null);
    logoutView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    backView.setOnClickListener(null);
    backView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    uiView.setOnClickListener(null);
    uiView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
