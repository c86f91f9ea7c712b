/*
 * Connects AboutActivity to its layout. The constructor looks up two text views into the
 * activity's fields and five clickable views. Every click listener forwards to the activity's
 * single onClick, which switches on the view id. unbind reverses this: it clears the fields,
 * detaches each listener and drops the stored views so the activity can be released.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View agreementView;

  private View privacyView;

  private View telView;

  private View goRideView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.ttPhone = Utils.findRequiredViewAsType(source, R.id.tt_tel, "field 'ttPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    goRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onClick'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textVersion = null;
    target.ttPhone = null;

    // Each view is kept in a field only so that its listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    goRideView.setOnClickListener(null);
    goRideView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    telView.setOnClickListener(null);
    telView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
