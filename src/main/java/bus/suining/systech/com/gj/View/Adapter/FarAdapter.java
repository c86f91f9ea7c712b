/*
 * Lists far-away entries in a RecyclerView. Each row shows a stop count with a unit suffix and a
 * minute value whose trailing two-character unit is drawn at a fixed size. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder, where any exception is logged under the class
 * tag.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.FarAway;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 最远适配器
 **/

public class FarAdapter extends RecyclerView.Adapter<FarAdapter.FarHolder> {
    private static String tag = "FarAdapter";
    /**
     * The constructor replaces this empty default with its argument, which may be null;
     * getItemCount then reports zero.
     */
    private List<FarAway> farAways = new ArrayList<>();
    private View inflatedView;

    public FarAdapter(List<FarAway> farAways) {
        this.farAways = farAways;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FarHolder holder, int i) {
        try {
            FarAway farAway = farAways.get(i);
            holder.ttFar.setText(farAway.getFar() + "站");
            // For a minute value of 12 the text is "12分钟", length 4, so the span covers indices 2
            // to 4, the two unit characters. The number keeps the view's own text size.
            SpannableString ss = new SpannableString(farAway.getMinute() + "分钟");
            // The one-argument constructor takes the size in pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30);
            ss.setSpan(sizeSpan, ss.length() - 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.ttMin.setText(ss);
        } catch (Exception e) {
            AppLog.logError(tag, "onBindViewHolder " + e.toString());
        }

    }

    @NonNull
    @Override
    public FarHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_far_away, viewGroup, false);
        return new FarHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0; otherwise the list size is returned.
        return farAways == null || farAways.size() < 1 ? 0 : farAways.size();
    }

    public class FarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_min)
        TextView ttMin;
        @BindView(R.id.tt_far)
        TextView ttFar;

        public FarHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
