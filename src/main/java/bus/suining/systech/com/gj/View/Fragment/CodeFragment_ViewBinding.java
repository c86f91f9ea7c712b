/*
 * Wires a CodeFragment's view fields to an inflated layout and sends clicks on four views to the
 * fragment's onClick, then undoes both in unbind. The constructor looks up each id under source;
 * Butter Knife's required lookups throw if an id is missing or has the wrong type, so the layout
 * must contain all of them. Only the views that get listeners are kept in fields, because unbind
 * needs them to detach the listeners. unbind may run only once per binding.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  private View refreshTouchView;

  private View rideRecordView;

  private View walletView;

  private View codeHelpView;

  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    // Holds each view that needs a click listener until the listener is attached.
    View view;
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQRCode'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_code_bg, "field 'imgBg'", ImageView.class);
    target.txtRefreshCode = Utils.findRequiredViewAsType(source, R.id.code_refresh_tip, "field 'txtRefreshCode'", TextView.class);
    target.switchActivity = Utils.findRequiredViewAsType(source, R.id.switch_activity, "field 'switchActivity'", Button.class);
    target.codeList = Utils.findRequiredViewAsType(source, R.id.code_list, "field 'codeList'", ScrollView.class);
    target.notAllowedGroup = Utils.findRequiredViewAsType(source, R.id.not_allowed_group, "field 'notAllowedGroup'", RelativeLayout.class);
    target.codeTip = Utils.findRequiredViewAsType(source, R.id.code_tip, "field 'codeTip'", TextView.class);
    // refresh_touch is both a field and a click target, so it is looked up once as a plain View
    // and then cast, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.refresh_touch, "field 'refreshTouch' and method 'onClick'");
    target.refreshTouch = Utils.castView(view, R.id.refresh_touch, "field 'refreshTouch'", LinearLayout.class);
    refreshTouchView = view;
    // Each DebouncingOnClickListener ignores rapid repeat taps before handing the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeRefresh = Utils.findRequiredViewAsType(source, R.id.code_refresh, "field 'codeRefresh'", ImageView.class);
    // The ride record, wallet and help views have no field in the fragment; they are stored here
    // only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_ride_record, "method 'onClick'");
    rideRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_help, "method 'onClick'");
    codeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeFragment target = this.target;
    // A second call finds target already null and fails here, not partway through clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQRCode = null;
    target.imgBg = null;
    target.txtRefreshCode = null;
    target.switchActivity = null;
    target.codeList = null;
    target.notAllowedGroup = null;
    target.codeTip = null;
    target.refreshTouch = null;
    target.codeRefresh = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target.
    refreshTouchView.setOnClickListener(null);
    refreshTouchView = null;
    rideRecordView.setOnClickListener(null);
    rideRecordView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    codeHelpView.setOnClickListener(null);
    codeHelpView = null;
  }
}
