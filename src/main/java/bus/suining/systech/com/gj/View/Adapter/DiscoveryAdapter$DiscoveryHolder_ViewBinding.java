/*
 * Looks up the background image and title views of a discovery row by id and assigns them to the
 * holder. On unbind it nulls both fields and its own target, so a second unbind throws.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class DiscoveryAdapter$DiscoveryHolder_ViewBinding implements Unbinder {
  private DiscoveryAdapter$DiscoveryHolder target;

  public DiscoveryAdapter$DiscoveryHolder_ViewBinding(
      DiscoveryAdapter$DiscoveryHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoveryAdapter$DiscoveryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.ttTitle = null;
  }
}
