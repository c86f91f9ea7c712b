/*
 * Holds one invoice row's line name, ride time, start, end, price, selection radio button and
 * outer layout. ButterKnife binds them at construction, so the row view must contain all seven
 * ids.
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

class InvoiceAdapter$MultipleHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tt_lineName)
  TextView ttLineName;
  @BindView(R.id.tt_rideTime)
  TextView ttRideTime;
  @BindView(R.id.tt_start)
  TextView ttStart;
  @BindView(R.id.tt_end)
  TextView ttEnd;
  @BindView(R.id.tt_price)
  TextView ttPrice;
  @BindView(R.id.rb_selected)
  RadioButton rbSelected;
  @BindView(R.id.lin_out)
  LinearLayout lin_out;

  protected InvoiceAdapter$MultipleHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
