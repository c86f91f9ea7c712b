/*
 * Connects EvaluationActivity to its inflated layout. The constructor fills the imgDot field and
 * attaches a click listener to each of five views, every one forwarding to the activity's single
 * onClick, which switches on the view id. The views are kept in fields so unbind can detach the
 * listeners and drop the references. unbind may run once, after which the activity and the views
 * are released.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View viewBack;

  private View viewGoRide;

  private View viewNegative;

  private View viewNice;

  private View viewMyBack;

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from source, using the
    // quoted description in the message. A layout missing any of these ids therefore fails at bind
    // time rather than on click.
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener suppresses a rapid second tap, so a double tap does not start two
    // activities or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_ride, "method 'onClick'");
    viewGoRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_negative, "method 'onClick'");
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nice, "method 'onClick'");
    viewNice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_myBack, "method 'onClick'");
    viewMyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second call throws because target is cleared just below; the local copy keeps the activity
    // reachable long enough to null its imgDot field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDot = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoRide.setOnClickListener(null);
    viewGoRide = null;
    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewNice.setOnClickListener(null);
    viewNice = null;
    viewMyBack.setOnClickListener(null);
    viewMyBack = null;
  }
}
