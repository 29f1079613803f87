/*
 * Fills one slot of the video grid once its YouTube thumbnail view is ready. Slots 0 to 2 take
 * their video's URL, strip the embed prefix to get the video id, and ask the loader for that
 * thumbnail. ThumbnailLoadListener then passes the loaded result to the given listener and
 * releases the loader. Slot 3 hides its card and shows a count of the remaining videos with its
 * own click handler, and slots past 3 are left unchanged.
 */
package app.feed;

import android.view.View;
import android.widget.FrameLayout;

import com.beltaro.sid.sayitdoc.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailInitListener implements YouTubeThumbnailView.OnInitializedListener {
    final TimelineFragment.VideoAdapter adapter;
    final TimelineFragment.VideoAdapter.VideoViewHolder itemHolder;
    final YouTubeThumbnailLoader.OnThumbnailLoadedListener listener;
    final int position;

    ThumbnailInitListener(TimelineFragment.VideoAdapter videoAdapter, TimelineFragment.VideoAdapter.VideoViewHolder videoViewHolder, int i, YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener) {
        this.adapter = videoAdapter;
        this.itemHolder = videoViewHolder;
        this.position = i;
        this.listener = onThumbnailLoadedListener;
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader loader) {
        // A single video drops the view-more panel and resizes its thumbnail from two dimension
        // resources, before the slot checks below run.
        if (this.adapter.videos.size() == 1) {
            this.itemHolder.viewMoreLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.itemHolder.thumbnail.getLayoutParams();
            layoutParams.height = (int) this.adapter.outer.getResources().getDimension(R.dimen._150sdp);
            layoutParams.width = (int) this.adapter.outer.getResources().getDimension(R.dimen._310sdp);
            this.itemHolder.thumbnail.setLayoutParams(layoutParams);
        }
        // The fourth slot shows how many videos are left; only the first three load a thumbnail.
        if (this.position == 3) {
            this.itemHolder.videoCard.setVisibility(View.GONE);
            this.itemHolder.viewMoreLayout.setVisibility(View.VISIBLE);
            // With 7 videos this reads "+ 4 more".
            this.itemHolder.viewMore.setText("+ " + (this.adapter.videos.size() - 3) + " more");
            this.itemHolder.viewMoreLayout.setOnClickListener(new VideoClickListener(this));
        } else if (this.position < 3) {
            this.itemHolder.viewMoreLayout.setVisibility(View.GONE);
            this.itemHolder.videoCard.setVisibility(View.VISIBLE);
            this.itemHolder.videoTitle = this.adapter.videos.get(this.position).getVideoUrl();
            // For example, the embed prefix followed by abc123 yields abc123; a URL without that
            // exact prefix passes through unchanged and is used as the id.
            this.itemHolder.videoId = this.itemHolder.videoTitle.trim().replace("https://youtube.com/embed/", "");
            loader.setVideo(this.itemHolder.videoId);
            loader.setOnThumbnailLoadedListener(new ThumbnailLoadListener(this, loader));
        }
    }

    /**
     * An initialization failure is ignored, so the slot keeps whatever it showed before.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult errorReason) {
    }
}
