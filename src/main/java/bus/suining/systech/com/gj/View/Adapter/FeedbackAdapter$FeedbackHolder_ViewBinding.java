/*
 * Connects a feedback row holder to its type, status, content and time text views by id. On unbind
 * it nulls all four and its own target reference.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class FeedbackAdapter$FeedbackHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackHolder target;

  public FeedbackAdapter$FeedbackHolder_ViewBinding(FeedbackAdapter.FeedbackHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, so the row layout must define all
    // four ids as TextViews.
    target.ttType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttType'", TextView.class);
    target.ttStatus = Utils.findRequiredViewAsType(source, R.id.tt_status, "field 'ttStatus'", TextView.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.FeedbackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail rather than repeat.
    this.target = null;

    target.ttType = null;
    target.ttStatus = null;
    target.ttContent = null;
    target.ttTime = null;
  }
}
