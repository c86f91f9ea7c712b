/*
 * Connects a RideRecordAdapter.RideRecordHolder's ten fields to the views of one ride record row,
 * and releases them in unbind. Each view is found by resource id and cast to its field's type, and
 * the field name is quoted in the error when a view is missing or has a different type. unbind
 * works once: the target is cleared, so a second call throws IllegalStateException.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suining.bus.R;

public class RideRecordAdapter$RideRecordHolder_ViewBinding implements Unbinder {
  private RideRecordAdapter.RideRecordHolder target;

  public RideRecordAdapter$RideRecordHolder_ViewBinding(RideRecordAdapter.RideRecordHolder target,
      View source) {
    this.target = target;

    target.textLineName = Utils.findRequiredViewAsType(source, R.id.tt_lineName, "field 'textLineName'", TextView.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.tt_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.tt_end, "field 'textEnd'", TextView.class);
    // The field names differ from the ids: textAmount reads tt_price, and ttTradeType on the next
    // lines is an ImageView bound to tt_type. Renaming either side must keep these pairs matched.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.tt_price, "field 'textAmount'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.ttTradeType = Utils.findRequiredViewAsType(source, R.id.tt_type, "field 'ttTradeType'", ImageView.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    RideRecordAdapter.RideRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLineName = null;
    target.textStart = null;
    target.textEnd = null;
    target.textAmount = null;
    target.rl1 = null;
    target.rl2 = null;
    target.ttTradeType = null;
    target.rlStart = null;
    target.rl3 = null;
    target.imgDot = null;
  }
}
