/*
 * Shows news entries as rows with a title and a picture that Glide loads with rounded corners.
 * Clicking a row opens WebActivity with the entry's content as "url" and its title. Every row
 * shares one RequestOptions. layoutView supplies the context for Glide and for the launch.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.Information;
import bus.suining.systech.com.gj.View.Activity.WebActivity;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.suining.bus.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    private List<Information> informations;

    /**
     * Glide transformation that rounds the picture's corners with a radius of 10 pixels.
     * requestOptions wraps it, so every load reuses this one instance.
     */
    RoundedCorners bitmapCache = new RoundedCorners(10);
    RequestOptions requestOptions = new RequestOptions()
            .transform(bitmapCache);

    private View layoutView;

    public NewsAdapter(List<Information> informations) {
        this.informations = informations;
    }

    public class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_news)
        ImageView imgNews;
        @BindView(R.id.tt_title)
        TextView ttTitle;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, final int i) {
        try {
            final Information info = informations.get(i);
            holder.ttTitle.setText(info.getInfoTitle());
            // Glide is tied to the row view's context. into() then starts the load and replaces
            // any image left in a recycled holder's view.
            RequestBuilder<Drawable> mTemp = Glide.with(layoutView.getContext()).load(info.getInfoPicUrl());
            mTemp.apply(requestOptions);
            mTemp.into(holder.imgNews);

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(layoutView.getContext(), WebActivity.class);
                // The content field, not a separate link field, is sent under "url".
                intent.putExtra("url", info.getInfoContent());
                intent.putExtra("title", info.getInfoTitle());

                layoutView.getContext().startActivity(intent);
            });
        } catch (Exception e) {
            // A failure leaves the later steps undone for that row, such as the picture load or
            // the click handler.
            AppLog.logError("NewsAdapter", "onBindViewHolder " + e.toString());
        }
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return informations.size();
    }
}
