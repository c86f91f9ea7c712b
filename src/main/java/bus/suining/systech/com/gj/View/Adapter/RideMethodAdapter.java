/*
 * Lists the stops of one trip route in order, one row per entry of the TripMethod's via list. The
 * first row gets the start icon, large bold text and a line naming the destination. The last row
 * gets the end icon and no connector bar. The stops in between are smaller, gray and plain. Both
 * getItemCount and binding call getVia each time, so the row count follows that list.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

public class RideMethodAdapter extends RecyclerView.Adapter<RideMethodAdapter.RideMethodHolder> {
    private TripMethod tripMethod;
    private View itemView;
    private static String logTag = "RideMethodAdapter";

    public RideMethodAdapter(TripMethod tripMethod) {
        this.tripMethod = tripMethod;

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RideMethodHolder holder, int i) {
        try {
            // Entries are cast to String, so a non-String entry throws, and the catch logs the
            // index with the error.
            String via = (String) tripMethod.getVia().get(i);
            holder.ttStation.setText(via);
            // Icon, size, boldness and visibility are set in every branch, because holders are
            // recycled between first, middle and last positions.
            holder.ttStation.setTextColor(Color.parseColor("#FF333333"));
            // 获取文字的画笔
            TextPaint paint = holder.ttStation.getPaint();
            // 第一个角标
            if (i == 0) {
                holder.imgDot.setImageResource(R.drawable.start);
                holder.ttStation.setTextSize(18);
                holder.ttDirection.setText("开往" + tripMethod.getDestination());
                holder.ttDirection.setVisibility(View.VISIBLE);
                // setFakeBoldText changes the TextView's own paint, so the middle-stop branch must
                // set it back to false.
                paint.setFakeBoldText(true);
                holder.vBar.setVisibility(View.VISIBLE);
            } else if (i == tripMethod.getVia().size() - 1) {
                holder.imgDot.setImageResource(R.drawable.end);
                holder.ttStation.setTextSize(18);
                holder.ttDirection.setVisibility(View.GONE);
                holder.vBar.setVisibility(View.GONE);
                paint.setFakeBoldText(true);
            } else {
                holder.imgDot.setImageResource(R.drawable.via);
                holder.ttDirection.setVisibility(View.GONE);
                holder.ttStation.setTextColor(Color.parseColor("#FFBFBFBF"));
                holder.ttStation.setTextSize(13);
                holder.vBar.setVisibility(View.VISIBLE);
                paint.setFakeBoldText(false);
            }
        } catch (Exception e) {
            AppLog.logError(logTag, "在绑定视图时出错  index：" + i + "  错误信息：" + e.toString());
        }
    }

    @Override
    public RideMethodHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ride_method, viewGroup, false);
        return new RideMethodHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null via list throws here, since size is read without a check.
        return tripMethod.getVia().size();
    }


    public class RideMethodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_station)
        TextView ttStation;
        @BindView(R.id.img_dot)
        ImageView imgDot;
        @BindView(R.id.tt_direction)
        TextView ttDirection;
        @BindView(R.id.view_bar)
        View vBar;

        public RideMethodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
