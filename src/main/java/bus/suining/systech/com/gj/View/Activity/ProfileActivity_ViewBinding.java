/*
 * Wires the profile screen's views to ProfileActivity. The constructor looks up a banner and three
 * text views inside source and stores them in the activity's fields. It then attaches a debouncing
 * click listener to four rows, and each listener forwards to the same target.onClick, which tells
 * them apart by view id. The four clicked views are kept here so unbind can detach their listeners
 * and drop every reference; unbind must follow construction and may run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;
import com.youth.banner.Banner;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ProfileActivity target;

  private View backView;

  private View headerView;

  private View nickView;

  private View pwdView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // and the quoted text names the field in the error.
    target.banner_header = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'banner_header'", Banner.class);
    target.ttNickName = Utils.findRequiredViewAsType(source, R.id.tt_nick_name, "field 'ttNickName'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.tt_phone, "field 'ttPhone'", TextView.class);
    target.ttCertState = Utils.findRequiredViewAsType(source, R.id.tt_cert_state, "field 'ttCertState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nike, "method 'onClick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_header = null;
    target.ttNickName = null;
    target.ttPhone = null;
    target.ttCertState = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that points back at target.
    backView.setOnClickListener(null);
    backView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}
