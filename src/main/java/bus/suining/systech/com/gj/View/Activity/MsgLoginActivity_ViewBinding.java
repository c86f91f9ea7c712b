/*
 * Binds MsgLoginActivity's phone field, verify button, title, register and account links and clear
 * icon from the source view. It routes clicks on five of them to target.onClick through debouncing
 * listeners. Every view that gets a listener is also held in a field of this class, so unbind can
 * still reach it after the activity's fields are set to null. A missing or wrongly typed view
 * fails in the constructor, and calling unbind a second time throws.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class MsgLoginActivity_ViewBinding implements Unbinder {
  private MsgLoginActivity target;

  /**
   * One holder per clickable view; each is cleared in unbind only after its listener is removed.
   */
  private View verifyView;

  private View registerView;

  private View accountView;

  private View cleanView;

  private View backView;

  public MsgLoginActivity_ViewBinding(final MsgLoginActivity target, View source) {
    this.target = target;

    View view;
    // The title and phone field take no clicks, so they are only looked up and cast.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup feeds both the btnVerify field and its listener. castView confirms that the view
    // is a Button, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    // The register and account links are handled the same way, each bound as a TextView field and
    // a click target.
    view = Utils.findRequiredView(source, R.id.tt_register, "field 'ttRegister' and method 'onClick'");
    target.ttRegister = Utils.castView(view, R.id.tt_register, "field 'ttRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_login_account, "field 'ttAccount' and method 'onClick'");
    target.ttAccount = Utils.castView(view, R.id.tt_login_account, "field 'ttAccount'", TextView.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear icon must be an ImageView, because the activity toggles its visibility and reacts
    // to its clicks.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field on the activity, so only its listener is set and the view is held here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgLoginActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails fast instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnVerify = null;
    target.ttTitle = null;
    target.ttRegister = null;
    target.ttAccount = null;
    target.imgClean = null;

    // Listeners are removed from the views held here, so the views no longer call into the unbound
    // activity.
    verifyView.setOnClickListener(null);
    verifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
