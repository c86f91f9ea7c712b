/*
 * Connects a StationAdapter.StationHolder's ttStation field to the station name view of an
 * inflated row, and clears it on unbind, which throws if called a second time.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class StationAdapter$StationHolder_ViewBinding implements Unbinder {
  private StationAdapter.StationHolder target;

  public StationAdapter$StationHolder_ViewBinding(StationAdapter.StationHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks text_station or it isn't a TextView.
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.text_station, "field 'ttStation'", TextView.class);
  }

  @Override
  public void unbind() {
    StationAdapter.StationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttStation = null;
  }
}
