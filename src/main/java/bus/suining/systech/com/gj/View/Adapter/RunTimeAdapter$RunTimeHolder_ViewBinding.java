/*
 * Connects a RunTimeAdapter.RunTimeHolder's single text field to the tt_run_time view of a row,
 * throwing if it is missing or not a TextView. unbind clears the field and throws on a second
 * call.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RunTimeAdapter$RunTimeHolder_ViewBinding implements Unbinder {
  private RunTimeAdapter.RunTimeHolder target;

  public RunTimeAdapter$RunTimeHolder_ViewBinding(RunTimeAdapter.RunTimeHolder target,
      View source) {
    this.target = target;

    target.ttRunTime = Utils.findRequiredViewAsType(source, R.id.tt_run_time, "field 'ttRunTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RunTimeAdapter.RunTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttRunTime = null;
  }
}
