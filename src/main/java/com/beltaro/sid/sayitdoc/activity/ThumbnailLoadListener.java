/*
 * Runs once a YouTube thumbnail view is initialized: it points the loader at the video for this
 * row and attaches ThumbnailLoaderCallback. The video id is taken from the row's URL in the
 * activity's videos list and is also stored in the activity's playlistId.
 */
package com.beltaro.sid.sayitdoc.activity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailLoadListener implements YouTubeThumbnailView.OnInitializedListener {
    final int position;
    final YouTubeThumbnailLoader.OnThumbnailLoadedListener playerListener;
    final VideoSeeFullPostActivity.VideoAdapter videoAdapter;
    final VideoSeeFullPostActivity.VideoAdapter.VideoViewHolder holder;

    ThumbnailLoadListener(VideoSeeFullPostActivity.VideoAdapter videoAdapter, VideoSeeFullPostActivity.VideoAdapter.VideoViewHolder holder, int position, YouTubeThumbnailLoader.OnThumbnailLoadedListener playerListener) {
        this.videoAdapter = videoAdapter;
        this.holder = holder;
        this.position = position;
        this.playerListener = playerListener;
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

        holder.videoId = videoAdapter.videoSeeFullPostActivity.videos.get(position).getVideoUrl();

        holder.title = holder.videoId.trim().replace("https://youtube.com/embed/", "");
        youTubeThumbnailLoader.setVideo(holder.title);

        // Every row that initializes overwrites this single activity field, so it holds the id of
        // the most recent row.
        videoAdapter.videoSeeFullPostActivity.playlistId = holder.title;
        youTubeThumbnailLoader.setOnThumbnailLoadedListener(playerListener);
        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new ThumbnailLoaderCallback(this, youTubeThumbnailLoader));
    }
}
