/*
 * Connects a RideMethodAdapter.RideMethodHolder's fields to the views of one route stop row, and
 * releases them in unbind. unbind throws on a second call because the target is then null.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RideMethodAdapter$RideMethodHolder_ViewBinding implements Unbinder {
  private RideMethodAdapter.RideMethodHolder target;

  public RideMethodAdapter$RideMethodHolder_ViewBinding(RideMethodAdapter.RideMethodHolder target,
      View source) {
    this.target = target;

    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    target.ttDirection = Utils.findRequiredViewAsType(source, R.id.tt_direction, "field 'ttDirection'", TextView.class);
    // vBar is found without a type cast because its field is a plain View; the other three are
    // cast to their field types.
    target.vBar = Utils.findRequiredView(source, R.id.view_bar, "field 'vBar'");
  }

  @Override
  public void unbind() {
    RideMethodAdapter.RideMethodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDot = null;
    target.ttStation = null;
    target.ttDirection = null;
    target.vBar = null;
  }
}
