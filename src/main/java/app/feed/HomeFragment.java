/*
 * Shows a paged post feed in a swipe-refreshable list and sends the user's post and job actions to
 * a Retrofit API. onCreateView finds the views and runs setupFeed, which must come before
 * refreshFeed because the request methods read the SharedPreferences it opens. refreshFeed, which
 * also runs on every onResume, resets the paging window and requests the feed page and the
 * profile. Each action method shows a LoadingDialog and enqueues one call with the stored access
 * key, passing the fragment and the dialog to its callback. FeedAdapter binds feedList rows by
 * post type, and a row with YouTube ids gets a nested VideoAdapter of thumbnails.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.Post;
import app.model.UserProfile;
import app.model.VideoItem;
import app.network.ApiClientHolder;
import app.network.ApiService;

import at.blogc.android.views.ExpandableTextView;

import com.squareup.picasso.Picasso;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.google.android.youtube.player.YouTubeThumbnailView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Opened in setupFeed on the "userDetail" file. Every request reads "access_key" from it at
     * call time, and a missing key is sent as "".
     */
    SharedPreferences prefs;
    LoadingDialog loadingDialog;
    RecyclerView postsRecycler;
    CircleImageView profileImage;
    List<Post> postList;
    List<Post> feedList;
    FeedAdapter feedAdapter;
    /**
     * Read once in setupFeed and never re-read. Binding compares it with each author's send access
     * key to spot the user's own posts.
     */
    String accessKey;
    LinearLayout addPostLayout;
    List<UserProfile> pageList;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Sent as strings in fetchFeedPage, for example "0" and "10". refreshFeed puts them back to 0
     * and 10 before each reload.
     */
    int page = 0;
    int pageSize=10;
    int loadCount;

    /**
     * Shared across rows. Each bind that has a youtube value gives both fields new lists, so an
     * adapter made for an earlier row keeps its own list.
     */
    List<VideoItem> videoItems;
    List<VideoItem> adapterVideoItems;

    /**
     * The local dialog shadows the field of the same name. It is shown before the call is queued
     * and handed to the callback, and nothing in this method dismisses it. The other action
     * methods below follow the same pattern.
     */
    void deletePost(String id) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // Arguments are the fixed first string, the stored access key (empty if none) and the post
        // id. enqueue runs the call off the main thread and reports to StatusCallback.
        ApiClientHolder.getRetrofit().create(ApiService.class).removePost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), id)
                .enqueue(new StatusCallback(this, loadingDialog));
    }

    void applyForJob(String id) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).applyForJob("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), id)
                .enqueue(new UpdateResultCallback(this, loadingDialog));
    }

    // Loads the next page of the feed
    private void fetchFeedPage() {
        // page and pageSize are turned into strings by concatenation. Nothing here shows a dialog,
        // unlike the user-triggered actions.
        ApiClientHolder.getRetrofit().create(ApiService.class).getPostWall(
                "U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), "" + page, "" + pageSize)
                .enqueue(new HomeFeedRefreshCallback(this));
    }

    void blockAuthor(String userId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).blockFriend("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), userId)
                .enqueue(new ActionCallback(this, loadingDialog));
    }

    private void fetchProfile() {
        // The same stored access key fills both the second and third argument positions. The
        // answer goes to CoverImageCallback with no dialog.
        ApiClientHolder.getRetrofit().create(ApiService.class).getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), (prefs.getString("access_key", "")))
                .enqueue(new CoverImageCallback(this));
    }

    void sharePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).sharePost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                (prefs.getString("access_key", "")), postId)
                .enqueue(new ProfileUpdateCallback(this, loadingDialog));
    }

    /**
     * Must run after onCreateView has found addPostLayout, because its last line sets that view's
     * listener. It must also run before any request method, since they dereference prefs.
     */
    private void setupFeed() {
        pageList = new ArrayList<>();
        postList = new ArrayList<>();
        feedList = new ArrayList<>();
        prefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        // Only built here with vertical orientation and no reversed layout.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        accessKey = prefs.getString("access_key", "");
        addPostLayout.setOnClickListener(new HomeAddPostClickListener(this));
    }

    void cancelJobApplication(String id) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).cancelJobApplication("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), id)
                .enqueue(new HomeCancelJobApplicationCallback(this, loadingDialog));
    }

    private void refreshFeed() {
        // With no network, no request is sent and only the no-connection notice is shown. A
        // reload asks for the first page again, whatever window scrolling has reached.
        if(NetworkUtils.isNetworkAvailable(getActivity())){
            page = 0;
            pageSize = 10;
            fetchFeedPage();
            // Sent right after the feed call and not chained to it, so the two answers can come
            // back in either order.
            fetchProfile();
        }
        else
            NetworkUtils.showNoConnection(getActivity());
    }

    void likePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).addPostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", (prefs.getString("access_key", "")), postId)
                .enqueue(new ResponseSnackbarCallback(this, loadingDialog));
    }

    void unlikePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).removePostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                (prefs.getString("access_key", "")), postId)
                .enqueue(new DeleteResultCallback(this, loadingDialog));
    }

    /**
     * Also runs after onCreateView on first display, so refreshFeed is called from both there and
     * here then.
     */
    @Override
    public void onResume() {
        super.onResume();
        // feedAdapter may be null, and the null check prevents a NullPointerException on that
        // path.
        if (feedAdapter != null)
            feedAdapter.notifyDataSetChanged();
        refreshFeed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The third argument is false so the layout is not attached to container here. The
        // fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        postsRecycler = (RecyclerView) view.findViewById(R.id.rvPostWall);
        profileImage=(CircleImageView)view.findViewById(R.id.ivUserProfilPost);
        addPostLayout = (LinearLayout) view.findViewById(R.id.llAddPost);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        // Placed after the views are found and before refreshFeed, which needs the prefs that
        // setupFeed opens.
        setupFeed();
        refreshFeed();
        // Added last, after the first page request has been queued.
        postsRecycler.addOnScrollListener(new PagingScrollListener(this));
        return view;
    }

    /**
     * Each row is one entry of feedList, drawn as a post card, an advert or a job card depending
     * on its numeric postType. Every bind also resets the listeners on all the row's controls.
     */
    class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedHolder> {
        /**
         * Gives code that holds the adapter a path back to the fragment and its action methods.
         */
        final HomeFragment fragment = HomeFragment.this;

        @Override
        public FeedAdapter.FeedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false);
            return new FeedHolder(v);

        }

        @Override
        public void onBindViewHolder(final FeedAdapter.FeedHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The row is read by the holder's current adapter position, while the click listeners
            // are given the position passed in for this bind.
            final Post post = feedList.get(holder.getAdapterPosition());
            holder.sendImage.setOnClickListener(new PostListClickListener(this, position));
            holder.moreButton.setOnClickListener(new HomePostMenuClickListener(this, holder, post));
            // parseInt throws NumberFormatException for a null or non-numeric type, and nothing in
            // this method catches it.
            holder.postType = Integer.parseInt(post.getPostType());
            holder.commentImage.setOnClickListener(new CommentsOpenClickListener(this, post));
            holder.likeImage.setOnClickListener(new HomeLikeClickListener(this, post, holder));
            holder.unlikeImage.setOnClickListener(new LikeButtonListener(this, post, holder));
//            FeedType Post
            if (holder.postType == 1) {
                // Parsed but not used again in this method.
                holder.authorStatus = Integer.parseInt(post.getAuthor().getRole());
                holder.postCard.setVisibility(View.VISIBLE);

                // The current time is formatted and then parsed back with the same pattern, so
                // both ends of the difference are cut to whole seconds.
                final Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                holder.currentTime = formatter.format(currentTime);
                // If the author or the date is null, createdAt keeps whatever the holder had. That
                // is null on a new holder, and then parse throws inside the try and postTime is
                // not set.
                if (post.getAuthor() != null) {
                    if (post.getAuthor().getCreated() != null)
                        holder.createdAt = post.getAuthor().getCreated();
                }
                String date1 = holder.currentTime;
                String date2 = holder.createdAt;
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

                Date d1 = null;
                Date d2 = null;

                // Relative post time; later checks overwrite earlier ones
                try {
                    // A string that does not match "dd-MM-yyyy HH:mm:ss" makes parse throw
                    // ParseException. The catch then prints the trace and leaves postTime
                    // unchanged.
                    d1 = format.parse(date1);
                    d2 = format.parse(date2);

                    // The difference is in milliseconds. For diff = 9,000,000 the results are
                    // seconds 0, minutes 30, hours 2, days 0 and weeks 0. The week divisor,
                    // 604,800,000, still fits in an int.
                    long diff = d1.getTime() - d2.getTime();
                    long diffSeconds = diff / 1000 % 60;
                    long diffMinutes = diff / (60 * 1000) % 60;
                    long diffHours = diff / (60 * 60 * 1000) % 24;
                    long diffDays = diff / (24 * 60 * 60 * 1000);
                    long weeks = diff / (24 * 60 * 60 * 1000 * 7);
                    long months = diffSeconds / -1332334592L;
                    long year = diffSeconds / -970821632L;

                    System.out.print(diffDays + " days,");
                    System.out.print(diffHours + " hours, ");
                    System.out.print(diffMinutes + " minutes, ");
                    System.out.print(diffSeconds + " seconds.");
                    // diffSeconds is a remainder mod 60, so it lies between -59 and 59. Trace for
                    // diff = 9,000,000: the text is set to "0 month ago.", then "0 week ago.", "0
                    // days ago." and finally "2 hours ago.". The minute and second checks are then
                    // skipped because the hours are 2.
                    if (diffSeconds <= 60) {
                        if (year == 0) {
                            holder.postTime.setText(months + " month ago.");
                        }
                        if (months == 0) {
                            holder.postTime.setText(weeks + " week ago.");
                        }
                        if (weeks == 0) {
                            holder.postTime.setText(diffDays + " days ago.");
                        }
                        if (diffDays == 0) {
                            holder.postTime.setText(diffHours + " hours ago.");
                        }
                        if (diffDays == 0 && diffHours == 0) {
                            holder.postTime.setText(diffMinutes + " minutes ago.");
                            // A negative difference means the created time is later than now. For
                            // diff = -5,000, minutes and hours are 0, so the text becomes "-5
                            // seconds ago." and then " just now".
                            if (diffMinutes < 0) {
                                holder.postTime.setText(" just now");
                            }
                        }
                        if (diffDays == 0 && diffHours == 0 && diffMinutes == 0) {
                            holder.postTime.setText(diffSeconds + " seconds ago.");
                            if (diffSeconds < 0) {
                                holder.postTime.setText(" just now");
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // userLiked is filled from the author's role, not from a like flag. Value 1 shows
                // the full post with sharing, 3 hides the like/comment row and menu, and any other
                // value hides share.
                holder.userLiked = Integer.parseInt(post.getAuthor().getRole());
                // 0 shows the like icon and hides the unlike icon. Any other number does the
                // reverse, so exactly one of the two is visible.
                holder.likeStatus = Integer.parseInt(post.getLike());
                if (holder.likeStatus == 0) {
                    holder.unlikeImage.setVisibility(View.GONE);
                    holder.likeImage.setVisibility(View.VISIBLE);
                } else {
                    holder.unlikeImage.setVisibility(View.VISIBLE);
                    holder.likeImage.setVisibility(View.GONE);
                }
                if (holder.userLiked == 1) {
                    // The toggle is hidden first and shown again only when the text is long. A
                    // recycled holder therefore never keeps the toggle from an earlier row.
                    if (post.getMedia().getContent() != null){
                        if(!post.getMedia().getContent().getContent().equals("")) {
                            holder.toggleButton.setVisibility(View.GONE);
                            holder.postContent.setText(post.getMedia().getContent().getContent());
                            // Shown for more than three lines or more than 120 characters.
                            // "a\nb\nc\nd" has four lines, so it qualifies, but split drops
                            // trailing empty strings, so "a\nb\nc\n" counts as three.
                            if (holder.postContent.getText().toString().split("\\r?\\n").length > 3 ||
                                            holder.postContent.getText().toString().length() > 120)
                                holder.toggleButton.setVisibility(View.VISIBLE);

                        }
                    }
                    // Picasso loads asynchronously into sendImage. A null image object or a null
                    // image URL hides the view instead.
                    if (post.getMedia() != null) {
                        if(post.getMedia().getImage()!=null) {
                            if(post.getMedia().getImage().getImage()!=null) {
                               holder.sendImage.setVisibility(View.VISIBLE);
                               Picasso.with(HomeFragment.this.getActivity()).load(post.getMedia().getImage().getImage()).into(holder.sendImage);
                            } else
                            holder.sendImage.setVisibility(View.GONE);
                        }
                        else{
                            holder.sendImage.setVisibility(View.GONE);
                        }
                    }
                    // On the user's own post, the share icon gets OpenShareListClickListener.
                    // Every other author's post gets SharePostClickListener.
                    if (accessKey.equals(post.getAuthor().getSendAccessKey()))
                        holder.shareImage.setOnClickListener(new OpenShareListClickListener(this, post));
                    else
                        holder.shareImage.setOnClickListener(new SharePostClickListener(this, post));
                } else if (holder.userLiked == 3) {
                    // Role 3 hides the like/comment row and the menu button but still fills text
                    // and image the same way as role 1. No share listener is set.
                    holder.likeCommentLayout.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.GONE);
                    if (post.getMedia().getContent() != null){
                        if(!post.getMedia().getContent().getContent().equals("")) {
                            holder.toggleButton.setVisibility(View.GONE);
                            holder.postContent.setText(post.getMedia().getContent().getContent());
                            if (holder.postContent.getText().toString().split("\\r?\\n").length > 3 ||
                                    holder.postContent.getText().toString().length() > 120)
                                holder.toggleButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (post.getMedia() != null) {
                        if(post.getMedia().getImage()!=null) {
                            if(post.getMedia().getImage().getImage()!=null) {
                                holder.sendImage.setVisibility(View.VISIBLE);
                                Picasso.with(HomeFragment.this.getActivity()).load(post.getMedia().getImage().getImage()).into(holder.sendImage);
                            } else
                                holder.sendImage.setVisibility(View.GONE);
                        }
                        else{
                            holder.sendImage.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Only visibility changes here. The counts and other fields below are still
                    // filled in for these rows.
                    holder.shareImage.setVisibility(View.GONE);
                    holder.shareTotal.setVisibility(View.GONE);
                }
                holder.shareTotal.setText(post.getSharedCount());
                holder.commentTotal.setText(post.getCommentedCount());
                holder.posterName.setText(post.getAuthor().getUserName());
                holder.posterImage.setOnClickListener(new ProfileOpenClickListener(this,holder,post));
                holder.posterName.setOnClickListener(new HomePosterNameClickListener(this,holder,post));
                holder.advertiseLayout.setVisibility(View.GONE);
                holder.jobDetailsLayout.setVisibility(View.GONE);
                // When the row is the user's own post, its author photo is also loaded into the
                // fragment's header image, outside the list.
                if (accessKey.equals(post.getAuthor().getSendAccessKey())) {
                    if(post.getAuthor().getUserPhoto()!=null)
                      Picasso.with(HomeFragment.this.getActivity()).load(post.getAuthor().getUserPhoto()).into(profileImage);
                }
                if(post.getAuthor().getUserPhoto()!=null) {
                    Picasso.with(HomeFragment.this.getActivity()).load(post.getAuthor().getUserPhoto()).into(holder.posterImage);
                } else {
                    // Cancelling first stops a Picasso load still running for an earlier row from
                    // landing in this recycled view after it is cleared.
                    Picasso.with(HomeFragment.this.getActivity()).cancelRequest(holder.posterImage);
                    holder.posterImage.setImageDrawable(null);
                }

                // With a null count nothing below runs. likeTotal keeps its earlier state and gets
                // no listener.
                if (post.getLikedCount() != null) {
                    holder.likeCount = Integer.parseInt(post.getLikedCount());
                    if (holder.likeCount == 0) {
                        holder.likeTotal.setVisibility(View.GONE);
                    } else {
                        if (holder.likeStatus == 0) {
                            holder.likeTotal.setVisibility(View.VISIBLE);
                            holder.likeTotal.setText(post.getLikedCount() + " liked this");
                        } else {
                            holder.likeTotal.setVisibility(View.VISIBLE);
                            holder.totalLikes = Integer.parseInt(post.getLikedCount());
                            // The user's own like is taken out of the total. A count of "5" shows
                            // "You and 4 liked this", while "1" gives "0" and the text becomes
                            // "You liked this".
                            holder.otherLikes = String.valueOf(holder.totalLikes - 1);
                            holder.likeTotal.setText("You and " + holder.otherLikes + " liked this");
                            if (holder.otherLikes.equals("0")) {
                                holder.likeTotal.setText("You liked this");
                            }
                        }
                    }
                    holder.likeTotal.setOnClickListener(new OpenLikeListListener(this, post));
                }

                if (post.getMedia() != null) {
                    // Rows without media content or a youtube value show no video list.
                    if (post.getMedia().getContent() != null && post.getMedia().getContent().getYoutube() != null) {

                        // Fresh lists are created for each row that has a youtube value, so the
                        // ids of one row never carry over to another.
                        videoItems = new ArrayList<>();
                        adapterVideoItems = new ArrayList<>();

                        if (!post.getMedia().getContent().getYoutube().equals("")) {
                            // The youtube value is comma-separated, e.g. "a,b,c" gives three VideoItems. An
                            // empty string adds none and falls to the two-row layout below.
                            List<String> items =
                                    (List<String>) Arrays.asList(post.getMedia().getContent().getYoutube().split(","));
                            videoItems.clear();
                            for (int i = 0; i < items.size(); i++) {
                                // Each VideoItem gets the type "youtube", one id and the post id
                                // of the row at the bound position.
                                videoItems.add(new VideoItem("youtube", items.get(i),feedList.get(position).getPostId()));
                            }
                        }

                        StaggeredGridLayoutManager staggeredGridLayoutManager;

                        // One video uses one horizontal row. Two use two vertical columns. Zero or
                        // three or more use two horizontal rows, so four tiles fill a two-by-two
                        // grid.
                        if (videoItems.size() == 1) {
                            staggeredGridLayoutManager =
                                    new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                        } else if (videoItems.size() == 2) {
                            staggeredGridLayoutManager =
                                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        }else {
                            staggeredGridLayoutManager =
                                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                        }
                        holder.videoList.setLayoutManager(staggeredGridLayoutManager);
                        holder.videoList.setLayoutManager(staggeredGridLayoutManager);
                        // Stops any scroll left over from the row this holder showed before.
                        holder.videoList.stopScroll();

                        adapterVideoItems.addAll(videoItems);
                        // The adapter keeps a reference to adapterVideoItems itself. Because the
                        // field gets a new list on the next such bind, each row's adapter keeps
                        // its own items.
                        VideoAdapter videoAdapter = new VideoAdapter(adapterVideoItems);
                        holder.videoList.setAdapter(videoAdapter);
                    } else {
                        // Clearing the adapter stops a recycled holder from showing the videos of
                        // an earlier row.
                        holder.videoList.setAdapter(null);
                    }
                }
            } else
//            FeedType Advertise
                if (holder.postType == 2) {
                    // Adverts hide the post card and the job layout, then show the title, text and
                    // image. The title and the image open different listeners.
                    holder.postCard.setVisibility(View.GONE);
                    holder.advertiseLayout.setVisibility(View.VISIBLE);
                    holder.jobDetailsLayout.setVisibility(View.GONE);
                    holder.advertiseTitle.setText(post.getAdvertisementTitle());
                    holder.advertiseTitle.setOnClickListener(new OpenUrlListener(this, post));
                    holder.advertiseText.setText(post.getAdvertisementContent());
                    // A null image hides the view. A non-null one shows it again and loads the
                    // image.
                    if(post.getAdvertisementImage()!=null) {
                        holder.advertiseImage.setVisibility(View.VISIBLE);
                        Picasso.with(HomeFragment.this.getActivity()).load(post.getAdvertisementImage()).into(holder.advertiseImage);
                    }
                    else{
                        holder.advertiseImage.setVisibility(View.GONE);
                    }

                    holder.advertiseImage.setOnClickListener(new OpenImageListener(this, post));
                } else
//            FeedType Jobs
                    if (holder.postType == 3) {
                        // Job rows reuse the advertisement title and content fields for their own
                        // title and body.
                        holder.postCard.setVisibility(View.GONE);
                        holder.advertiseLayout.setVisibility(View.GONE);
                        holder.jobDetailsLayout.setVisibility(View.VISIBLE);
                        holder.jobTitle.setText(post.getAdvertisementTitle());
                        holder.jobContent.setText(post.getAdvertisementContent());

                        holder.applyType = Integer.parseInt(post.getApplying());
                        // 0 shows Apply and 1 shows Cancel. Any other value leaves both buttons as
                        // an earlier bind set them, and parseInt throws on a non-numeric value.
                        if (holder.applyType == 0) {
                            holder.cancelJobButton.setVisibility(View.GONE);
                            holder.applyButton.setVisibility(View.VISIBLE);
                        } else if (holder.applyType == 1) {
                            holder.cancelJobButton.setVisibility(View.VISIBLE);
                            holder.applyButton.setVisibility(View.GONE);
                        }

                        holder.viewDetailsButton.setOnClickListener(new OpenJobListener(this, post));
                        holder.applyButton.setOnClickListener(new ExpandClickListener(this, post, holder));
                        holder.cancelJobButton.setOnClickListener(new CollapseClickListener(this, post, holder));
                        holder.videoList.setOnClickListener(new HomeVideoListClickListener(this,holder,position));
                    }
            // Both calls target the same view. setOnClickListener keeps only the last listener, so
            // ViewMoreClickListener is the one attached.
            holder.toggleButton.setOnClickListener(new HomePostTextToggleClickListener(this, holder));
            holder.toggleButton.setOnClickListener(new ViewMoreClickListener(this, holder));
            // Set for every post type, including types other than 1, 2 or 3, which get only these
            // listeners and the ones set at the top of the method.
            holder.itemView.setOnClickListener(new OpenLinkClickListener(this, holder, post));

        }

        /**
         * Looks up every view of item_feed once, and also holds per-bind numbers parsed from the
         * post so the listeners can read them from the holder.
         */
        public class FeedHolder extends RecyclerView.ViewHolder {

            protected ImageView youtubeButton;
            CircleImageView posterImage;
            ImageView shareImage;
            ImageView likeImage;
            ImageView unlikeImage;
            ImageView sendImage;
            ImageView commentImage;
            ImageView advertiseImage;
            ImageButton moreButton;
            TextView posterName;
            TextView jobTitle;
            TextView likeTotal;
            TextView commentTotal;
            TextView shareTotal;
            TextView postTime;
            TextView jobContent;
            TextView advertiseTitle;
            TextView advertiseText;
            RecyclerView videoList;
            CardView postCard;
            LinearLayout likeCommentLayout;
            LinearLayout advertiseLayout;
            LinearLayout jobDetailsLayout;
            String fallbackText = "";
            ExpandableTextView postContent;
            Button applyButton, cancelJobButton;
            Button viewDetailsButton;
            TextView toggleButton;
            int authorStatus;
            int userLiked;
            int applyType;
            String currentTime;
            String createdAt;
            int postType;
            int likeCount;
            int likeStatus;
            int totalLikes;
            String otherLikes;
            /**
             * Assigned in the constructor to the same view the ViewHolder base class receives.
             */
            View itemView;

            /**
             * Casts assume each id exists in item_feed with the matching view type. A missing id
             * leaves the field null.
             */
            public FeedHolder(View itemView) {
                super(itemView);
                toggleButton = (TextView) itemView.findViewById(R.id.button_toggle);
                videoList = (RecyclerView) itemView.findViewById(R.id.videoRv);
                postCard = (CardView) itemView.findViewById(R.id.cvpost);
                cancelJobButton = (Button) itemView.findViewById(R.id.btnCancelJob);
                viewDetailsButton = (Button) itemView.findViewById(R.id.btnViewDetails);
                applyButton = (Button) itemView.findViewById(R.id.btnApplyNow);
                moreButton = (ImageButton) itemView.findViewById(R.id.btnMore);
                shareImage = (ImageView) itemView.findViewById(R.id.ivSharePost);
                unlikeImage = (ImageView) itemView.findViewById(R.id.ivLikeBlueCancel);
                likeImage = (ImageView) itemView.findViewById(R.id.btnLike);
                advertiseLayout = (LinearLayout) itemView.findViewById(R.id.llAdvatigeLayout);
                advertiseImage = (ImageView) itemView.findViewById(R.id.ivAdvatagieImage);
                advertiseText = (TextView) itemView.findViewById(R.id.tvAdvatageContain);
                jobContent = (TextView) itemView.findViewById(R.id.tvjobContain);
                jobTitle = (TextView) itemView.findViewById(R.id.tvjobTitle);
                jobDetailsLayout = (LinearLayout) itemView.findViewById(R.id.llJobDetailsLayout);
                advertiseTitle = (TextView) itemView.findViewById(R.id.tvAdvatigeTitle);
                likeCommentLayout = (LinearLayout) itemView.findViewById(R.id.llLikeCommentView);
                shareTotal = (TextView) itemView.findViewById(R.id.tvShareTotal);
                likeTotal = (TextView) itemView.findViewById(R.id.tvLikeTotal);
                commentTotal = (TextView) itemView.findViewById(R.id.tvCommentTotal);
                posterImage = (CircleImageView) itemView.findViewById(R.id.ivPostWallImage);
                posterName = (TextView) itemView.findViewById(R.id.tvPostUserName);
                postContent = (ExpandableTextView) itemView.findViewById(R.id.tvPostContain);
                sendImage = (ImageView) itemView.findViewById(R.id.ivPostSendImage);
                commentImage = (ImageView) itemView.findViewById(R.id.ivImageComment);
                postTime = (TextView) itemView.findViewById(R.id.tvPostTime);
                youtubeButton = itemView.findViewById(R.id.btnYoutube_player);
                this.itemView = itemView;
            }

        }

        @Override
        public int getItemCount() {
            // Reads feedList directly, so a change to the list shows only after the adapter is
            // notified.
            return feedList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type. RecyclerView only reuses a holder for the same
            // type, so a holder made for one position is never bound to another.
            return position;
        }
    }

    /**
     * Shows one YouTube thumbnail card per VideoItem for a single feed row, limited to the first
     * four items.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
        final HomeFragment fragment = HomeFragment.this;

        List<VideoItem> videos;
         public VideoAdapter(List<VideoItem> videos)
        {
            // Stores the given list itself rather than a copy.
            this.videos = videos;
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_fram, parent, false);
            return new VideoHolder(v);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A new listener is made on each bind and handed, with the holder and position, to the
            // thumbnail bind listener.
            ThumbnailVisibilityListener listener = new ThumbnailVisibilityListener(this);
            // YouTubeThumbnailView.initialize works asynchronously and reports success or failure
            // to the given OnInitializedListener, so the thumbnail is set later.
            holder.thumbnail.initialize("YOUR_YOUTUBE_API_KEY", new ThumbnailBindListener(this,holder,position,listener));
            holder.videoCard.setOnClickListener(new OpenVideoPostListener(this,holder));
        }

        @Override
        public long getItemId(int position) {
            // The base Adapter returns RecyclerView.NO_ID, so items have no stable ids.
            return super.getItemId(position);
        }

        // Shows at most four video tiles
        @Override
        public int getItemCount() {
            // For example, a row with six ids shows four tiles, and one with three shows three.
            if(videos.size()>3)
             return 4;
            else
            return videos.size();
        }

          /**
           * Holds the thumbnail and the card, plus the view-more views that other code can show on
           * a tile.
           */
          public class VideoHolder extends RecyclerView.ViewHolder {

              YouTubeThumbnailView thumbnail;
              RelativeLayout parentLayout;
              LinearLayout viewMoreLayout;
              CardView videoCard;
              String videoId;
              String videoTitle;
              TextView viewMoreText;

            /**
             * Only thumbnail uses an explicit cast. The other lookups rely on the generic
             * findViewById and the field types.
             */
            public VideoHolder(View itemView) {
                super(itemView);
                thumbnail = (YouTubeThumbnailView) itemView.findViewById(R.id.youtube_thumbnail1);
                viewMoreText = itemView.findViewById(R.id.tvVewMore);
                videoCard = itemView.findViewById(R.id.cvVideoCard1);
                viewMoreLayout=itemView.findViewById(R.id.llViewMore);
                parentLayout = itemView.findViewById(R.id.parent_relativeLayout);
            }
        }
    }
}
