/*
 * Connects BusActivity's pagerTrip and indicator fields to views found in a given view tree, and
 * later sets them back to null. The stored target works as a one-time flag, so unbind can succeed
 * only once.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.View.Custom.Indicator.MagicIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class BusActivity_ViewBinding implements Unbinder {
  private BusActivity target;

  public BusActivity_ViewBinding(BusActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails at once, and the
    // message names the field.
    target.pagerTrip = Utils.findRequiredViewAsType(source, R.id.pager_trip, "field 'pagerTrip'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_trip, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BusActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerTrip = null;
    target.indicator = null;
  }
}
