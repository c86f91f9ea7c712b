/*
 * Shows the user's feedback entries in a RecyclerView. Each row has a short type description built
 * from the large and small type codes, the text, a reply status and, when replied, the update
 * time. Tapping a row opens the feedback detail screen, passing the entry inside a Bundle. Binding
 * errors are logged rather than thrown.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.View.Activity.FeedbackInfoActivity;
import bus.suining.systech.com.gj.a.line.FeedbackCodes;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {

    private List<MyFeedbackResp> feedbacks;
    /**
     * Overwritten on each onCreateViewHolder; only its context is used, to start the detail
     * activity.
     */
    private View inflatedView;

    public FeedbackAdapter(List<MyFeedbackResp> feedbacks) {
        this.feedbacks = feedbacks;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int i) {
        try {
            MyFeedbackResp resp = feedbacks.get(i);
            holder.ttType.setText(FeedbackCodes.getShortDescription(resp.getLargeType(), resp.getSmallType()));
            holder.ttContent.setText(resp.getDescription());
            // Status "1" counts as replied; any other value, null included, takes the unreplied
            // branch. The time view is made visible explicitly because a recycled row may have
            // hidden it for an earlier unreplied entry.
            if ("1".equals(resp.getFeedbackStatus())) {
                holder.ttStatus.setText("已回复");
                holder.ttStatus.setTextColor(Color.parseColor("#3284DD"));
                holder.ttTime.setVisibility(View.VISIBLE);
                holder.ttTime.setText(resp.getUpdateTime());
            } else {
                holder.ttStatus.setText("未回复");
                holder.ttStatus.setTextColor(Color.parseColor("#BFBFBF"));
                holder.ttTime.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(inflatedView.getContext(), FeedbackInfoActivity.class);
                Bundle bundle = new Bundle();
                // The entry goes into a Bundle under "feedback", and the Bundle goes into the
                // intent under the same key. The receiving screen must read the Bundle extra
                // first, then the serializable inside it.
                bundle.putSerializable("feedback", resp);
                intent.putExtra("feedback", bundle);
                inflatedView.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            AppLog.logError("FeedbackAdapter", "onBindViewHolder Error " + e.toString());
        }
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback, viewGroup, false);
        return new FeedbackHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return feedbacks == null ? 0 : feedbacks.size();
    }

    public class FeedbackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_type)
        TextView ttType;
        @BindView(R.id.tt_status)
        TextView ttStatus;
        @BindView(R.id.tt_content)
        TextView ttContent;
        @BindView(R.id.tt_time)
        TextView ttTime;

        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
