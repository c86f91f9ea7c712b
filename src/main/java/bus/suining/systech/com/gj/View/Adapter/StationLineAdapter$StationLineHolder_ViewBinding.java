/*
 * Attaches a StationLineAdapter.StationLineHolder's line name, station name and delete icon fields
 * to the views of one search-result row, and nulls all three on unbind.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class StationLineAdapter$StationLineHolder_ViewBinding implements Unbinder {
  private StationLineAdapter.StationLineHolder target;

  public StationLineAdapter$StationLineHolder_ViewBinding(StationLineAdapter.StationLineHolder target,
      View source) {
    this.target = target;

    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttStation = Utils.findRequiredViewAsType(source, R.id.tt_station, "field 'ttStation'", TextView.class);
    // The delete icon is looked up by img_delete1, which must exist as an ImageView in the row
    // layout, just as both TextView IDs must.
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_delete1, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationLineAdapter.StationLineHolder target = this.target;
    // Calling unbind again throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttStation = null;
    target.imgDel = null;
  }
}
