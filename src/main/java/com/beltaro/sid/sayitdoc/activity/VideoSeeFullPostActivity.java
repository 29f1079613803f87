/*
 * Shows the videos of one post. onCreate reads the "post_id" extra and, if the network is
 * available, loadVideos requests the post and passes the reply and the loading dialog to
 * VideoPostCallback; otherwise a no-network message is shown and nothing is loaded. VideoAdapter
 * sizes its list from the activity's videos list and, on each bind, starts loading that row's
 * YouTube thumbnail through ThumbnailLoadListener. Tapping a row's play button opens the
 * standalone YouTube player for that row's video.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.model.VideoItem;
import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.List;

public class VideoSeeFullPostActivity extends AppCompatActivity {
    private String postId;
    /**
     * Backing list for VideoAdapter's item count; it starts empty in onCreate.
     */
    List<VideoItem> videos;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    String playlistId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_see_full_post);
        postId = getIntent().getStringExtra("post_id");
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        videos = new ArrayList<>();

        // access_key is read from this private preferences file when the request is built.
        preferences = getSharedPreferences("userDetail", MODE_PRIVATE);

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Without a network, loadVideos is skipped and videos stays empty.
            loadVideos();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    private void loadVideos() {
        // The dialog is shown before the request is enqueued and is passed to VideoPostCallback
        // together with this activity.
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // A missing access_key is sent as an empty string, and postId is null if the intent
        // carried no "post_id" extra.
        service.getPost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), postId)
                .enqueue(new VideoPostCallback(this, progressDialog));
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        /**
         * Explicit reference to the enclosing activity, reachable by the listeners that receive
         * this adapter.
         */
        final VideoSeeFullPostActivity videoSeeFullPostActivity = VideoSeeFullPostActivity.this;
        Context context;

        public VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        @Override
        public void onBindViewHolder(final VideoViewHolder holder, final int position) {
            // A new ThumbnailListener is made on every bind and passed, with the holder and
            // position, to the listener that handles thumbnail initialization.
            ThumbnailListener thumbnailLoadedListener = new ThumbnailListener(this);
            // initialize runs on every bind, including rebinds of a recycled holder.
            holder.thumbnail.initialize("YOUR_YOUTUBE_API_KEY", new ThumbnailLoadListener(this, holder, position, thumbnailLoadedListener));
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_seepost, parent, false);
            return new VideoViewHolder(layout);
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            protected ImageView playButton;
            protected RelativeLayout overlay;
            YouTubeThumbnailView thumbnail;
            String title;
            String videoId ;

            public VideoViewHolder(View itemView) {
                super(itemView);
                playButton = (ImageView) itemView.findViewById(R.id.btnYoutube_player);
                playButton.setOnClickListener(this);
                overlay = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
                thumbnail = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail);
            }

            @Override
            public void onClick(View v) {
                // Plays this row's own video: title holds its id with the embed prefix removed.
                Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) context, "YOUR_YOUTUBE_API_KEY", title);
                context.startActivity(intent);
            }
        }
    }
}
