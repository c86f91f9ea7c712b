/*
 * Fills and clears the single label field of LineNameAdapter.LineNameHolder. The constructor looks
 * up item_line_name in the row view as a TextView and fails if it is absent. unbind nulls the
 * field and throws if it is called twice.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class LineNameAdapter$LineNameHolder_ViewBinding implements Unbinder {
  private LineNameAdapter.LineNameHolder target;

  public LineNameAdapter$LineNameHolder_ViewBinding(LineNameAdapter.LineNameHolder target,
      View source) {
    this.target = target;

    target.lineName = Utils.findRequiredViewAsType(source, R.id.item_line_name, "field 'lineName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineNameAdapter.LineNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineName = null;
  }
}
