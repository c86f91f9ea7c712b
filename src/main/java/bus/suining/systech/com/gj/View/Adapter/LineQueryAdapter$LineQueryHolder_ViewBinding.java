/*
 * Fills and clears the tt_lineName TextView field of LineQueryAdapter.LineQueryHolder. The
 * constructor finds it in the row view and throws IllegalStateException if it is missing. unbind
 * nulls the field and rejects a second call.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LineQueryAdapter$LineQueryHolder_ViewBinding implements Unbinder {
  private LineQueryAdapter.LineQueryHolder target;

  public LineQueryAdapter$LineQueryHolder_ViewBinding(LineQueryAdapter.LineQueryHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineQueryAdapter.LineQueryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
  }
}
