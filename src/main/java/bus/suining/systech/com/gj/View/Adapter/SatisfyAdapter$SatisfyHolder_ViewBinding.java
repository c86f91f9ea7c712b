/*
 * Attaches a SatisfyAdapter.SatisfyHolder's fields to the views of one inflated ride-record row
 * and later detaches them. The constructor looks up each view by ID in the given source view and
 * stores it in the matching holder field. unbind nulls those same fields so the holder keeps no
 * view references, and it may run only once per binding.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class SatisfyAdapter$SatisfyHolder_ViewBinding implements Unbinder {
  private SatisfyAdapter.SatisfyHolder target;

  public SatisfyAdapter$SatisfyHolder_ViewBinding(SatisfyAdapter.SatisfyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the ID or holds a
    // view of another type, so the layout and these fields must stay in step.
    target.ttLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'ttLineName'", TextView.class);
    target.ttEvaluate = Utils.findRequiredViewAsType(source, R.id.tt_evaluate, "field 'ttEvaluate'", TextView.class);
    target.ttRideTime = Utils.findRequiredViewAsType(source, R.id.tt_rideTime, "field 'ttRideTime'", TextView.class);
    target.ttSatrt = Utils.findRequiredViewAsType(source, R.id.tt_startStation, "field 'ttSatrt'", TextView.class);
    target.ttEnd = Utils.findRequiredViewAsType(source, R.id.tt_endStation, "field 'ttEnd'", TextView.class);
    target.ttCompany = Utils.findRequiredViewAsType(source, R.id.tt_company, "field 'ttCompany'", TextView.class);
    target.ttTroop = Utils.findRequiredViewAsType(source, R.id.tt_troop, "field 'ttTroop'", TextView.class);
    target.ttCarNo = Utils.findRequiredViewAsType(source, R.id.tt_carNo, "field 'ttCarNo'", TextView.class);
    target.ttDriverNo = Utils.findRequiredViewAsType(source, R.id.tt_driverNo, "field 'ttDriverNo'", TextView.class);
    target.lin_out = Utils.findRequiredView(source, R.id.lin_out, "field 'lin_out'");
  }

  @Override
  public void unbind() {
    SatisfyAdapter.SatisfyHolder target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttLineName = null;
    target.ttEvaluate = null;
    target.ttRideTime = null;
    target.ttSatrt = null;
    target.ttEnd = null;
    target.ttCompany = null;
    target.ttTroop = null;
    target.ttCarNo = null;
    target.ttDriverNo = null;
    target.lin_out = null;
  }
}
