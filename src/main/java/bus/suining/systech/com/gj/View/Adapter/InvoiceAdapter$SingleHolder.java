/*
 * Holds one invoice row's line name, ride time, end, price, selection radio button and outer
 * layout, bound by ButterKnife at construction. Unlike the multiple-row holder it has no start
 * view, so its layout needs only these six ids.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

class InvoiceAdapter$SingleHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tt_lineName)
  TextView ttLineName;
  @BindView(R.id.tt_rideTime)
  TextView ttRideTime;
  @BindView(R.id.tt_end)
  TextView ttEnd;
  @BindView(R.id.tt_price)
  TextView ttPrice;
  @BindView(R.id.rb_selected)
  RadioButton rbSelected;
  @BindView(R.id.lin_out)
  LinearLayout lin_out;

  protected InvoiceAdapter$SingleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
