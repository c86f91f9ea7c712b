/*
 * Binds the views of EditSatisfactionActivity into its fields and releases them again. The
 * constructor finds each required view by id under the given root and assigns it, failing at once
 * if a view is missing or of the wrong class. This includes the two constraint-layout Groups the
 * activity toggles between rated and unrated modes. unbind nulls the same sixteen fields and may
 * run only once.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class EditSatisfactionActivity_ViewBinding implements Unbinder {
  private EditSatisfactionActivity target;

  /**
   * The quoted field names appear only in the error raised when a lookup fails.
   */
  public EditSatisfactionActivity_ViewBinding(EditSatisfactionActivity target, View source) {
    this.target = target;

    // The two Groups are bound as typed views, so the layout must declare them as Group elements
    // under these ids.
    target.group_no_comment = Utils.findRequiredViewAsType(source, R.id.group_no_comment, "field 'group_no_comment'", Group.class);
    target.group_comment = Utils.findRequiredViewAsType(source, R.id.group_comment, "field 'group_comment'", Group.class);
    target.tt_title = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'tt_title'", TextView.class);
    target.tt_bus_name = Utils.findRequiredViewAsType(source, R.id.tt_bus_name, "field 'tt_bus_name'", TextView.class);
    target.tt_date = Utils.findRequiredViewAsType(source, R.id.tt_date, "field 'tt_date'", TextView.class);
    target.tt_start_address = Utils.findRequiredViewAsType(source, R.id.tt_start_address, "field 'tt_start_address'", TextView.class);
    target.tt_end_address = Utils.findRequiredViewAsType(source, R.id.tt_end_address, "field 'tt_end_address'", TextView.class);
    target.rating_clean = Utils.findRequiredViewAsType(source, R.id.rating_clean, "field 'rating_clean'", RatingBar.class);
    target.rating_bus = Utils.findRequiredViewAsType(source, R.id.rating_bus, "field 'rating_bus'", RatingBar.class);
    // The rating_driver field is filled from the view with id rating_diver.
    target.rating_driver = Utils.findRequiredViewAsType(source, R.id.rating_diver, "field 'rating_driver'", RatingBar.class);
    target.tt_clean_score = Utils.findRequiredViewAsType(source, R.id.tt_clean_score, "field 'tt_clean_score'", TextView.class);
    target.tt_bus_score = Utils.findRequiredViewAsType(source, R.id.tt_bus_score, "field 'tt_bus_score'", TextView.class);
    target.tt_diver_score = Utils.findRequiredViewAsType(source, R.id.tt_diver_score, "field 'tt_diver_score'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tt_comment_info = Utils.findRequiredViewAsType(source, R.id.tt_comment_info, "field 'tt_comment_info'", TextView.class);
    // The btn_upload field comes from the view with id tt_upload, so the field name and the layout
    // id differ here.
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.tt_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSatisfactionActivity target = this.target;
    // Calling unbind twice throws. The target reference is cleared before the view fields are set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_no_comment = null;
    target.group_comment = null;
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
    target.btn_upload = null;
  }
}
