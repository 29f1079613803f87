/*
 * RecyclerView adapter that lists VideoItem entries as cards, using one row type inflated from
 * item_youtube_list. Each holder gets its views through Butter Knife in its constructor.
 * onBindViewHolder forwards to the holder's bind, which reads the item from the adapter's list by
 * position. It sets the title, loads the image with Glide sized to the screen width, and resets
 * view visibility. The play button's click swaps the still image for the thumbnail view. All
 * holders share one DisplayMetrics object, which is refilled on each bind.
 */
package com.beltaro.sid.sayitdoc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltaro.sid.sayitdoc.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.List;

public class YoutubeRecyclerAdapter extends RecyclerView.Adapter<BindableViewHolder> {
    private List<VideoItem> items;
    /**
     * Shared across every holder and refreshed at the start of each bind, so it holds the current
     * display size whenever it is read.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();

    public YoutubeRecyclerAdapter(List<VideoItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null or empty.
        return items != null ?  items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, and onCreateViewHolder's switch sends any value to the same
        // layout.
        return 1;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
            default:
                View view = layoutInflater.inflate(R.layout.item_youtube_list, parent, false);
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends BindableViewHolder {
        TextView textWaveTitle;
        ImageView playButton;
        ImageView imageViewItems;
        YouTubeThumbnailView youTubePlayerView;

        public ViewHolder(View view) {
            super(view);
            // Fills the four view fields through the generated binding class; a missing id in
            // item_youtube_list fails here.
            ButterKnife.bind(this, view);

        }

        @Override
        protected void onBind() {

        }

        @Override
        public void bind(int position) {
            // Calling super first records the position in the base class before the row is filled
            // in.
            super.bind(position);

            VideoItem data = items.get(position);
            ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;


            // A null title clears the text left from the item last bound to a recycled holder.
            if (data.getTitle() != null) {
                textWaveTitle.setText(data.getTitle());
            } else {
                textWaveTitle.setText(null);
            }
            if (data.getImageUrl() != null) {
                // The request is sized 36 pixels narrower than the screen and 200 pixels tall, so
                // a 1080-pixel-wide screen yields a 1044 by 200 image.
                com.bumptech.glide.Glide.with(itemView.getContext()).load(data.getImageUrl()).apply(new com.bumptech.glide.request.RequestOptions()
                        .override(screenWidth-36, 200)).into(imageViewItems);
            } else {
                // Clearing cancels any load still pending for the recycled holder's previous item,
                // so its image cannot land on this row.
                com.bumptech.glide.Glide.with(itemView.getContext()).clear(imageViewItems);
                imageViewItems.setImageDrawable(null);
            }

            // Visibility is reset on every bind because a recycled holder may still be in the
            // state the click listener left it in.
            imageViewItems.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.GONE);

            // The click changes visibility only: the still image and the button hide, and the
            // thumbnail view appears.
            playButton.setOnClickListener(view -> {
                imageViewItems.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            });

        }
    }

}
