/*
 * Fills and clears the view fields of a LineMapAdapter.LineMapHolder. The constructor looks up
 * each view by its resource id inside the row view and stores it on the holder. It fails if a
 * required view is missing or has the wrong type. unbind drops the stored holder and nulls every
 * one of those fields, so it needs the constructor to have run first and may run only once per
 * instance.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.suining.systech.com.gj.View.Custom.ObliqueLine;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

/**
 * ButterKnife.bind, called from the LineMapHolder constructor, finds this class by the holder's
 * class name plus _ViewBinding. It then constructs it with the holder and that holder's row view.
 */
public class LineMapAdapter$LineMapHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private LineMapAdapter.LineMapHolder target;

  public LineMapAdapter$LineMapHolder_ViewBinding(LineMapAdapter.LineMapHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view has another class. A layout change that drops or retypes a view therefore
    // fails when the holder is created, not when the field is first used.
    target.llOblique2 = Utils.findRequiredViewAsType(source, R.id.ll_oblique, "field 'llOblique2'", LinearLayout.class);
    target.olUp2 = Utils.findRequiredViewAsType(source, R.id.ol_up, "field 'olUp2'", ObliqueLine.class);
    target.olDown2 = Utils.findRequiredViewAsType(source, R.id.ol_down, "field 'olDown2'", ObliqueLine.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.imCarCenter1 = Utils.findRequiredViewAsType(source, R.id.img_car_center1, "field 'imCarCenter1'", ImageView.class);
    target.imgCarCenter2 = Utils.findRequiredViewAsType(source, R.id.img_car_center2, "field 'imgCarCenter2'", ImageView.class);
    target.imgStationCenter = Utils.findRequiredViewAsType(source, R.id.img_station_center, "field 'imgStationCenter'", ImageView.class);
    target.ttStationCenter = Utils.findRequiredViewAsType(source, R.id.tt_station_center, "field 'ttStationCenter'", TextView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.imgCarDown1 = Utils.findRequiredViewAsType(source, R.id.img_car_down1, "field 'imgCarDown1'", ImageView.class);
    target.imgCarDown2 = Utils.findRequiredViewAsType(source, R.id.img_car_down2, "field 'imgCarDown2'", ImageView.class);
    target.imgStationDown = Utils.findRequiredViewAsType(source, R.id.img_station_down, "field 'imgStationDown'", ImageView.class);
    target.ttStationDown = Utils.findRequiredViewAsType(source, R.id.tt_station_down, "field 'ttStationDown'", TextView.class);
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.imgCarUp1 = Utils.findRequiredViewAsType(source, R.id.img_car_up1, "field 'imgCarUp1'", ImageView.class);
    target.imgCarUp2 = Utils.findRequiredViewAsType(source, R.id.img_car_up2, "field 'imgCarUp2'", ImageView.class);
    target.imgStationUp = Utils.findRequiredViewAsType(source, R.id.img_station_up, "field 'imgStationUp'", ImageView.class);
    target.ttStationUp = Utils.findRequiredViewAsType(source, R.id.tt_station_up, "field 'ttStationUp'", TextView.class);
    // The three connector lines are typed as plain View, so only their presence in the layout is
    // checked, not their class.
    target.lineCenter = Utils.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
    target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
    target.lineUp = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp'");
    target.locationCenter = Utils.findRequiredViewAsType(source, R.id.img_location_center, "field 'locationCenter'", ImageView.class);
    target.locationUp = Utils.findRequiredViewAsType(source, R.id.img_location_up, "field 'locationUp'", ImageView.class);
    target.locationDown = Utils.findRequiredViewAsType(source, R.id.img_location_down, "field 'locationDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    LineMapAdapter.LineMapHolder target = this.target;
    // Copying the field to a local before the check lets a second unbind call see null here and be
    // rejected instead of resetting fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same set the constructor assigns, so a newly bound field needs both
    // a lookup above and a reset here.
    target.llOblique2 = null;
    target.olUp2 = null;
    target.olDown2 = null;
    target.llCenter = null;
    target.imCarCenter1 = null;
    target.imgCarCenter2 = null;
    target.imgStationCenter = null;
    target.ttStationCenter = null;
    target.llDown = null;
    target.imgCarDown1 = null;
    target.imgCarDown2 = null;
    target.imgStationDown = null;
    target.ttStationDown = null;
    target.llUp = null;
    target.imgCarUp1 = null;
    target.imgCarUp2 = null;
    target.imgStationUp = null;
    target.ttStationUp = null;
    target.lineCenter = null;
    target.lineDown = null;
    target.lineUp = null;
    target.locationCenter = null;
    target.locationUp = null;
    target.locationDown = null;
  }
}
