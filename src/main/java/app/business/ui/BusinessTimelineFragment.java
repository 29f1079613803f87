/*
 * Shows a business user's timeline in a RecyclerView and sends like, unlike and page requests.
 * onCreateView restores userId and title from the arguments, reads the userDetail preferences,
 * enqueues the first page request when online and installs a PageScrollListener; the callbacks and
 * listeners are given the fragment itself. The inner adapter renders postList, building a relative
 * time label and a like sentence for each post and attaching handlers for liking, unliking, the
 * liker list and comments.
 */
package app.business.ui;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borjabravo.readmoretextview.ReadMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.business.model.PostItem;
import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

/**
 * userId and title reach this fragment through its constructor and arguments, so the lint check
 * for a fragment constructor with arguments is suppressed.
 */
@SuppressLint("ValidFragment")
public class BusinessTimelineFragment extends android.support.v4.app.Fragment {

    RecyclerView recyclerView;

    BusinessPostAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Both lists are created empty in setUpLists; the adapter reads only postList.
     */
    List<PostItem> posts;
    List<PostItem> postList;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    /**
     * page and pageSize are sent to getBusinessTimeline as strings, for example "0" and "10" on
     * the first request.
     */
    int page = 0;
    int pageSize = 10;
    String userId, title;

    /** The system recreates the fragment through this constructor; userId and title come back from the arguments. */
    public BusinessTimelineFragment() {
    }

    /**
     * The values also go into the arguments, because onCreateView reads them back from there
     * rather than from the fields.
     */
    @SuppressLint("ValidFragment")
    public BusinessTimelineFragment(String userId, String title) {
        this.userId = userId;
        this.title = title;

        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("title", title);
        setArguments(arguments);
    }

    /**
     * Each like call shows its own LoadingDialog and passes it, with this fragment, to
     * FeedbackCallback; the post id is sent as given.
     */
    void likePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.addPostLike("YOUR_API_KEY", preferences.getString("access_key", ""), postId)
                .enqueue(new FeedbackCallback(this, loadingDialog));
    }

    /**
     * Same steps as likePost, but it calls removePostLike and reports through ResultSnackCallback.
     */
    void unlikePost(String postId) {

        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.removePostLike("YOUR_API_KEY", preferences.getString("access_key", ""), postId)
                .enqueue(new ResultSnackCallback(this, loadingDialog));
    }

    /**
     * Requests the current page for userId; page and pageSize are not changed here.
     */
    private void fetchPosts() {

        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getBusinessTimeline("YOUR_API_KEY", preferences.getString("access_key", ""), userId, page + "", pageSize + "")
                .enqueue(new FriendsPageCallback(this, loadingDialog));
    }

    private void setUpLists() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        posts = new ArrayList<>();
        postList = new ArrayList<>();
    }

    /**
     * When offline, no request is made and no loading dialog appears; only the no-connection
     * message is shown.
     */
    private void loadPostsWhenConnected() {
        if (NetworkUtils.isConnected(getActivity())) {
            fetchPosts();
        } else {


            NetworkUtils.showNoConnectionMessage(getActivity());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading from the arguments lets a recreated fragment get its values back; getArguments()
        // must be non-null, which the two-argument constructor ensures.
        userId = getArguments().getString("userId");
        title = getArguments().getString("title");
        View view = inflater.inflate(R.layout.fragment_business_time_line, container, false);
        recyclerView = view.findViewById(R.id.rvTimeLineBusiness);
        recyclerView.setNestedScrollingEnabled(false);
        // preferences must be assigned before loadPostsWhenConnected, because every request reads
        // access_key from it.
        preferences = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        loadPostsWhenConnected();
        // The lists are created after the first request is enqueued; enqueue returns at once and
        // Retrofit delivers the callback later on the main thread.
        setUpLists();
        recyclerView.addOnScrollListener(new PageScrollListener(this));

        return view;


    }


    /**
     * As an inner class it reads postList straight from the fragment, so getItemCount follows that
     * list's current size.
     */
    class BusinessPostAdapter extends RecyclerView.Adapter<BusinessPostAdapter.PostHolder> {

        // Enclosing fragment, reached by the item click listeners
        final BusinessTimelineFragment fragment = BusinessTimelineFragment.this;


        @Override
        public int getItemCount() {
            return postList.size();
        }

        @Override
        public void onBindViewHolder(PostHolder holder, int position) {
            // The item is looked up by holder.getAdapterPosition() rather than by the position
            // parameter.
            PostItem item = postList.get(holder.getAdapterPosition());
            // likeText first gets the raw count; the like block below may hide it or replace it
            // with a sentence.
            holder.likeText.setText(item.getLikedCount());
            holder.userName.setText(item.getPosted().getUserName());
            holder.commentText.setText(item.getCommentedCount());
            // like must be a numeric string: 0 is read below as not liked and any other value as
            // liked. A non-numeric value throws NumberFormatException, which is not caught here.
            holder.likedState = Integer.parseInt(item.getLike());
            // Without a photo the avatar is hidden rather than left showing a recycled image.
            if (item.getPosted().getUserPhoto() != null) {
                holder.userImage.setVisibility(View.VISIBLE);
                com.squareup.picasso.Picasso.with(BusinessTimelineFragment.this.getActivity()).load(item.getPosted().getUserPhoto()).into(holder.userImage);
            } else {
                holder.userImage.setVisibility(View.GONE);
            }

            if (item.getMedia() != null) {
                if (item.getMedia().getImage() != null) {
                    if (item.getMedia().getImage().getImage() != null) {
                        com.squareup.picasso.Picasso.with(BusinessTimelineFragment.this.getActivity()).load(item.getMedia().getImage().getImage()).into(holder.postImage);
                    } else {
                        // With a null image URL the pending Picasso load is cancelled and the
                        // drawable cleared, so a recycled holder does not keep a previous post's
                        // picture.
                        com.squareup.picasso.Picasso.with(BusinessTimelineFragment.this.getActivity()).cancelRequest(holder.postImage);
                        holder.postImage.setImageDrawable(null);
                    }
                }
                if (item.getMedia().getContain() != null) {
                    holder.content.setText(item.getMedia().getContain().getContent());
                }
            }

            // Now is formatted with the same pattern that later parses the post time, so both drop
            // milliseconds and use the default time zone; created must match dd-MM-yyyy HH:mm:ss
            // to parse.
            Date currentTime = Calendar.getInstance().getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            holder.currentTime = sdf.format(currentTime);
            // postTime is updated only when created is present.
            if (item.getPosted() != null) {
                if (item.getPosted().getCreated() != null)
                    holder.postTime = item.getPosted().getCreated();

            }

            String time1 = holder.currentTime;
            String time2 = holder.postTime;
            Date d1 = null;
            Date d2 = null;

            // builds the relative "ago" label from the current time and the post time
            try {
                d1 = sdf.parse(time1);
                d2 = sdf.parse(time2);

                //in milliseconds
                long diff = d1.getTime() - d2.getTime();

                // Worked example: a diff of 3,725,000 ms gives 5 seconds, 62 % 60 = 2 minutes, 1
                // hour, 0 days and 0 weeks. Seconds, minutes and hours are remainders within the
                // next unit; days and weeks are totals.
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                long diffWeek = diff / (7 * 24 * 60 * 60 * 1000);
                long diffmnths = diffSeconds / -1332334592;
                long diffyrs = diffSeconds / -970821632;

                // This breakdown goes to standard output, not to the UI.
                System.out.print(diffDays + " days, ");
                System.out.print(diffHours + " hours, ");
                System.out.print(diffMinutes + " minutes, ");
                System.out.print(diffSeconds + " seconds.");

                // Each later check overwrites the text an earlier one set, so the last true check
                // wins. In the example above diffWeek 0 sets the days text, diffDays 0 then sets
                // "1 hours ago.", and with hours at 1 the minute and second checks do not fire.
                if (diffSeconds <= 60) {
                    if (diffyrs == 0) {

                        holder.timeText.setText(diffmnths + " month ago.");
                    }
                    if (diffmnths == 0) {
                        holder.timeText.setText(diffWeek + " week ago.");
                    }
                    if (diffWeek == 0) {
                        holder.timeText.setText(diffDays + " days ago.");
                    }

                    if (diffDays == 0) {
                        holder.timeText.setText(diffHours + " hours ago.");
                    }

                    if (diffDays == 0 && diffHours == 0) {

                        holder.timeText.setText(diffMinutes + " minutes ago.");
                    }

                    if (diffDays == 0 && diffHours == 0 && diffMinutes == 0) {
                        holder.timeText.setText(diffSeconds + " seconds ago.");

                    }


                }

            } catch (Exception e) {
                // A parse failure, including a null post time, is printed and leaves timeText with
                // whatever it held before.
                e.printStackTrace();
            }
            // Exactly one of the two icons is visible, chosen by likedState: 0 shows likeIcon, any
            // other value shows unlikeIcon.
            if (holder.likedState == 0) {
                holder.unlikeIcon.setVisibility(View.GONE);
                holder.likeIcon.setVisibility(View.VISIBLE);

            } else {
                holder.unlikeIcon.setVisibility(View.VISIBLE);
                holder.likeIcon.setVisibility(View.GONE);
            }
            // The count text and all four click listeners are set only when likedCount is
            // non-null, and it must then parse as an integer.
            if (item.getLikedCount() != null) {
                holder.likeCount = Integer.parseInt(item.getLikedCount());


                // A count of 0 hides likeText whatever likedState is.
                if (holder.likeCount == 0) {
                    holder.likeText.setVisibility(View.GONE);
                } else {

                    if (holder.likedState == 0) {
                        holder.likeText.setVisibility(View.VISIBLE);
                        holder.likeText.setText(item.getLikedCount() + " liked this");
                    } else {
                        holder.likeText.setVisibility(View.VISIBLE);
                        // When the viewer liked the post they are one of the count: "3" gives "You
                        // and 2 liked this", and "1" gives "0", which becomes "You liked this".
                        holder.likeCountRaw = Integer.parseInt(item.getLikedCount());
                        holder.likeCountText = String.valueOf(holder.likeCountRaw - 1);
                        holder.likeText.setText("You and " + holder.likeCountText + " liked this");
                        if (holder.likeCountText.equals("0")) {
                            holder.likeText.setText("You liked this");

                        }

                    }

                }
                // New listeners are made on every bind and capture this item and holder, replacing
                // any left from a recycled post.
                holder.likeText.setOnClickListener(new OpenLikeListClick(this, item));
                holder.likeIcon.setOnClickListener(new LikeToggleClick(this, item, holder));
                holder.unlikeIcon.setOnClickListener(new UnlikeToggleClick(this, item, holder));
                holder.commentIcon.setOnClickListener(new CommentListClick(this, item));

            }


        }


        @Override
        public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            // attachToRoot is false because the RecyclerView attaches the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_post_business_layout, parent, false);
            return new PostHolder(view);
        }

        /**
         * Holds the row's views plus per-bind values: postTime, currentTime and the like fields
         * are rewritten by onBindViewHolder, and the holder itself is passed to the like toggles.
         */
        public class PostHolder extends RecyclerView.ViewHolder {
            CircleImageView userImage;
            TextView userName, timeText, likeText, commentText;
            ImageButton menuButton;
            ReadMoreTextView content;
            ImageView postImage, likeIcon, unlikeIcon, commentIcon;
            String postTime, currentTime, likeCountText;
            int likeCount, likedState, likeCountRaw;
            LinearLayout likeCommentLayout;

            public PostHolder(View view) {
                super(view);

                userImage = view.findViewById(R.id.ivBPostUserImage);
                userName = view.findViewById(R.id.tvBPostUserName);
                timeText = view.findViewById(R.id.tvBPostTime);
                content = view.findViewById(R.id.tvBPostContain);
                likeText = view.findViewById(R.id.tvBLikeTotal);
                commentText = view.findViewById(R.id.tvBPostCommentTotal);
                menuButton = view.findViewById(R.id.ibBPostMenu);
                postImage = view.findViewById(R.id.ivBPostImage);
                likeIcon = view.findViewById(R.id.ivBPostLikeImage);
                unlikeIcon = view.findViewById(R.id.ivBPostBlueCancel);
                commentIcon = view.findViewById(R.id.ivBPostImageComment);
                likeCommentLayout = view.findViewById(R.id.llBusinessLikeCommentView);
            }
        }
    }
}
