/*
 * Binds the views of EditSatisfactionActivity2 into its fields and releases them again. The
 * constructor looks up each view by id under the given root and assigns it to the matching field.
 * The lookups are required, so a missing view or one of the wrong class fails at once. unbind
 * clears the same eighteen fields and may run only once per instance.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class EditSatisfactionActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It becomes null after that, which marks the binding as spent.
   */
  private EditSatisfactionActivity2 target;

  /**
   * The quoted field text passed to each lookup only goes into the error message when that view
   * cannot be found or cast.
   */
  public EditSatisfactionActivity2_ViewBinding(EditSatisfactionActivity2 target, View source) {
    this.target = target;

    target.tt_title = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'tt_title'", TextView.class);
    target.tt_bus_name = Utils.findRequiredViewAsType(source, R.id.tt_bus_name, "field 'tt_bus_name'", TextView.class);
    target.tt_date = Utils.findRequiredViewAsType(source, R.id.tt_date, "field 'tt_date'", TextView.class);
    target.tt_start_address = Utils.findRequiredViewAsType(source, R.id.tt_start_address, "field 'tt_start_address'", TextView.class);
    target.tt_end_address = Utils.findRequiredViewAsType(source, R.id.tt_end_address, "field 'tt_end_address'", TextView.class);
    target.rating_clean = Utils.findRequiredViewAsType(source, R.id.rating_clean, "field 'rating_clean'", RatingBar.class);
    target.rating_bus = Utils.findRequiredViewAsType(source, R.id.rating_bus, "field 'rating_bus'", RatingBar.class);
    // The rating_driver field is filled from the view with id rating_diver, so renaming either
    // side must keep this pairing.
    target.rating_driver = Utils.findRequiredViewAsType(source, R.id.rating_diver, "field 'rating_driver'", RatingBar.class);
    target.tt_clean_score = Utils.findRequiredViewAsType(source, R.id.tt_clean_score, "field 'tt_clean_score'", TextView.class);
    target.tt_bus_score = Utils.findRequiredViewAsType(source, R.id.tt_bus_score, "field 'tt_bus_score'", TextView.class);
    target.tt_diver_score = Utils.findRequiredViewAsType(source, R.id.tt_diver_score, "field 'tt_diver_score'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tt_comment_info = Utils.findRequiredViewAsType(source, R.id.tt_comment_info, "field 'tt_comment_info'", TextView.class);
    target.lin_evaluation_out = Utils.findRequiredViewAsType(source, R.id.lin_evaluation_out, "field 'lin_evaluation_out'", LinearLayout.class);
    target.tt_comment_title = Utils.findRequiredViewAsType(source, R.id.tt_comment_title, "field 'tt_comment_title'", TextView.class);
    // lin_feedback and the divider line are typed as plain View, so they use the untyped lookup
    // and need no cast.
    target.lin_feedback = Utils.findRequiredView(source, R.id.lin_feedback, "field 'lin_feedback'");
    target.tt_upload = Utils.findRequiredViewAsType(source, R.id.tt_upload, "field 'tt_upload'", TextView.class);
    target.view_comment_divider_line = Utils.findRequiredView(source, R.id.view_comment_divider_line, "field 'view_comment_divider_line'");
  }

  @Override
  public void unbind() {
    EditSatisfactionActivity2 target = this.target;
    // A second unbind throws instead of passing quietly. The target reference is cleared before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tt_title = null;
    target.tt_bus_name = null;
    target.tt_date = null;
    target.tt_start_address = null;
    target.tt_end_address = null;
    target.rating_clean = null;
    target.rating_bus = null;
    target.rating_driver = null;
    target.tt_clean_score = null;
    target.tt_bus_score = null;
    target.tt_diver_score = null;
    target.et_feedback = null;
    target.tt_comment_info = null;
    target.lin_evaluation_out = null;
    target.tt_comment_title = null;
    target.lin_feedback = null;
    target.tt_upload = null;
    target.view_comment_divider_line = null;
  }
}
