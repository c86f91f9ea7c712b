/*
 * Lists InformationResp messages with title, content, send date and an unread marker. A click
 * marks the message read in memory and through MsgDao. It then refreshes the whole list so the
 * marker disappears, and opens MsgInfoActivity with the row position. layoutView supplies the
 * context for the store and for the activity launch.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.View.Activity.MsgInfoActivity;
import bus.suining.systech.com.gj.dao.MsgDao;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suining.bus.R;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgHolder> {
    private List<InformationResp> messages;

    private View layoutView;
    /**
     * Created on the first click and reused after that, so it is built from layoutView's context
     * only once per adapter.
     */
    private MsgDao messageStore;

    public MsgAdapter(List<InformationResp> messages) {
        this.messages = messages;
    }

    public class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tt_title)
        TextView ttTitle;
        @BindView(R.id.tt_time)
        TextView ttTime;
        @BindView(R.id.tt_content)
        TextView ttContent;
        @BindView(R.id.img_read)
        ImageView imgRead;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MsgHolder holder, final int i) {

        try {
            final InformationResp resp = messages.get(i);
            holder.ttTitle.setText(resp.getTidingTitle());
            holder.ttContent.setText(resp.getTidingContent());
            // Keeps only the first ten characters, such as the date part of a date-time string;
            // shorter values are shown whole. A null send time is shown as empty.
            if (resp.getTidingSendDatetime() == null) {
                holder.ttTime.setText("");
            } else if (resp.getTidingSendDatetime().length() >= 10) {
                holder.ttTime.setText(resp.getTidingSendDatetime().substring(0, 10));
            } else {
                holder.ttTime.setText(resp.getTidingSendDatetime());
            }

            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out
            // alike.
            if (resp.isRead()) {
                holder.imgRead.setVisibility(View.INVISIBLE);
            } else {
                holder.imgRead.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(v -> {
                // The flag is set on the shared response object first. The rebind that
                // notifyDataSetChanged triggers therefore already sees the message as read.
                resp.setRead(true);

                if (messageStore == null) {
                    messageStore = new MsgDao(layoutView.getContext());
                }
                messageStore.markRead(resp);
                notifyDataSetChanged();
                Intent intent = new Intent(layoutView.getContext(), MsgInfoActivity.class);
                // Only the position captured at bind time is sent, under "index"; the message
                // itself is not put in the intent.
                intent.putExtra("index", i);
                layoutView.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            AppLog.logError("MsgAdapter", "onBindViewHolder Error:" + e.toString());
        }
    }

    @NonNull
    @Override
    public MsgHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
        return new MsgHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView gets zero rows instead of an exception.
        return messages == null ? 0 : messages.size();
    }
}
