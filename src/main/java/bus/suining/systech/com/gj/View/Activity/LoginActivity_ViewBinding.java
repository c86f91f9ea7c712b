/*
 * Connects LoginActivity's annotated fields and click handler to views in its layout, and undoes
 * this in unbind. The constructor looks up each view by id, assigns four views to the activity's
 * fields, and routes clicks from seven views to the single target.onClick. It keeps its own
 * reference to each clicked view so that unbind can clear the listeners. unbind may run only once:
 * a second call throws IllegalStateException because target is already null.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  private View viewImgVisibility;

  private View viewImgDropDown;

  private View viewBack;

  private View viewBtnLogin;

  private View viewTtRegister;

  private View viewTtForget;

  private View viewTtMsg;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member the looked-up view is meant for.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etPwd'", EditText.class);
    // img_visibility is both a field and a click source, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_visibility, "field 'imgVisibility' and method 'onClick'");
    target.imgVisibility = Utils.castView(view, R.id.img_visibility, "field 'imgVisibility'", ImageView.class);
    viewImgVisibility = view;
    // The debouncing listener filters rapid repeated clicks. Every listener here forwards to the
    // same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drop_down, "field 'imgDropDown' and method 'onClick'");
    target.imgDropDown = Utils.castView(view, R.id.img_drop_down, "field 'imgDropDown'", ImageView.class);
    viewImgDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining five views are only click sources, so no activity field is set; only the view
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_register, "method 'onClick'");
    viewTtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_forget, "method 'onClick'");
    viewTtForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_msg, "method 'onClick'");
    viewTtMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local first lets the following steps still use the activity after the
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.imgVisibility = null;
    target.imgDropDown = null;

    // Each stored view drops its listener, so no view forwards clicks to the activity after
    // unbind.
    viewImgVisibility.setOnClickListener(null);
    viewImgVisibility = null;
    viewImgDropDown.setOnClickListener(null);
    viewImgDropDown = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTtRegister.setOnClickListener(null);
    viewTtRegister = null;
    viewTtForget.setOnClickListener(null);
    viewTtForget = null;
    viewTtMsg.setOnClickListener(null);
    viewTtMsg = null;
  }
}
