/*
 * Holds one transfer-line row's line name and image views, filling both fields from the row view
 * through ButterKnife when the holder is constructed.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

public class TransferLineAdapter$TransferLineHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tt_lineName)
  TextView ttLineName;

  @BindView(R.id.img_to)
  ImageView imgTo;

  protected TransferLineAdapter$TransferLineHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
