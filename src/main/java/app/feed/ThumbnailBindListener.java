/*
 * Fills one home-feed video cell once its YouTube thumbnail view has initialised. Cells 0 to 2
 * show a video: the embed URL is reduced to a video id, the loader is pointed at it, and
 * VideoCueListener passes the loaded thumbnail to playerListener. Cell 3 becomes a "+ N more" tile
 * that opens the full post through OpenFullVideoPostListener. From cell 3 on, the loader is
 * released at once.
 */
package app.feed;

import android.view.View;
import android.widget.FrameLayout;

import com.beltaro.sid.sayitdoc.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

class ThumbnailBindListener implements YouTubeThumbnailView.OnInitializedListener {
    final HomeFragment.VideoAdapter adapter;
    final HomeFragment.VideoAdapter.VideoHolder viewHolder;
    final int position;
    final YouTubeThumbnailLoader.OnThumbnailLoadedListener playerListener;

    ThumbnailBindListener(HomeFragment.VideoAdapter adapter, HomeFragment.VideoAdapter.VideoHolder viewHolder, int position, YouTubeThumbnailLoader.OnThumbnailLoadedListener playerListener) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
        this.playerListener = playerListener;
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {

        // When the list holds exactly one video, the cell gets the larger 310sdp by 150sdp
        // thumbnail and no more tile.
        if(adapter.videos.size()==1){
            viewHolder.viewMoreLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.thumbnail.getLayoutParams();
            params.height=(int)adapter.fragment.getResources().getDimension(R.dimen._150sdp);
            params.width=(int)adapter.fragment.getResources().getDimension(R.dimen._310sdp);
            viewHolder.thumbnail.setLayoutParams(params);
        }
        if(position>=3){
            youTubeThumbnailLoader.release();
        }
        if(position==3){
            viewHolder.videoCard.setVisibility(View.GONE);
            viewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
            // N counts the videos beyond the first three; for example, 7 videos gives "+ 4 more".
            viewHolder.viewMoreText.setText("+ "+(adapter.videos.size()-3)+" more");
            viewHolder.viewMoreLayout.setOnClickListener(new OpenFullVideoPostListener(this));

        } else if(position<3) {
            viewHolder.viewMoreLayout.setVisibility(View.GONE);
            viewHolder.videoCard.setVisibility(View.VISIBLE);
            viewHolder.videoTitle = adapter.videos.get(position).getVideoUrl();
            viewHolder.videoId = viewHolder.videoTitle.trim().replace("https://youtube.com/embed/", "");
            youTubeThumbnailLoader.setVideo(this.viewHolder.videoId);
            // VideoCueListener passes the loaded thumbnail on to playerListener, then releases this
            // loader.
            youTubeThumbnailLoader.setOnThumbnailLoadedListener(new VideoCueListener(this, youTubeThumbnailLoader));
        }
    }

    /**
     * An initialisation failure leaves the cell as it was.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
