/*
 * Shows a business account's post wall as a list and sends wall, profile, like, unlike and delete
 * requests through the shared Retrofit client. onCreateView reads the business access key from the
 * "BusinessDetail" preferences and wires the swipe, add-post and scroll listeners. It then calls
 * initViews, which starts the first wall and profile loads. Each request opens its own
 * LoadingDialog and enqueues a callback that receives this fragment and that dialog, so results
 * arrive later and asynchronously. The nested adapter renders the fragment's posts list and hands
 * each row's taps to small listener classes that call back into the fragment or adapter.
 */
package app.business.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.business.model.PostItem;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusinessHomeFragment extends Fragment {

    /**
     * Both are sent as decimal strings on every wall request, so with these defaults the request
     * carries offset "0" and size "10".
     */
    int pageOffset = 0, pageSize = 10;
    RecyclerView postRecycler;
    SwipeRefreshLayout swipeRefresh;
    CardView businessCard;
    LinearLayout addPostLayout;
    CircleImageView profileImage;
    /**
     * userPrefs supplies the signed-in user's access_key for the profile call, and businessPrefs
     * supplies busiAccessKey.
     */
    SharedPreferences userPrefs, businessPrefs;
    /**
     * posts is the list the adapter reads for both its item count and binding; initViews gives
     * both lists empty instances.
     */
    List<PostItem> posts, allPosts;
    LoadingDialog progressDialog;
    /**
     * Notified in onResume only when it is non-null, so a resume before it is set does nothing.
     */
    BusinessPostAdapter bottomSheet;
    LinearLayoutManager layoutManager;
    /**
     * Read once in onCreateView, with an empty string as the default; every request below sends
     * it.
     */
    String busiAccessKey;


    /**
     * Shows a loading dialog, then enqueues the like request for postId; PostActionCallback gets
     * this fragment and the dialog to handle the reply.
     */
    void likePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).addBusinessPostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", busiAccessKey, postId).enqueue(new PostActionCallback(this, loadingDialog));
    }

    /**
     * Same shape as likePost, but it calls the remove-like endpoint and hands the reply to
     * FriendRequestCallback.
     */
    void unlikePost(String postId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).removeBusinessPostLike("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", busiAccessKey, postId).enqueue(new FriendRequestCallback(this, loadingDialog));

    }


    /**
     * Requests the wall at the current pageOffset and pageSize; FriendsLoadCallback receives the
     * reply along with this dialog.
     */
    private void fetchPosts() {
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).getBusinessPostWall("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", busiAccessKey, pageOffset + "", pageSize + "").enqueue(new FriendsLoadCallback(this, dialog));
    }


    /**
     * Enqueues removal of postId; PostActionRefreshCallback gets the fragment and the dialog.
     */
    void deletePost(String postId) {
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                removeBusinessPost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", busiAccessKey, postId).enqueue(new PostActionRefreshCallback(this, dialog));
    }

    private void fetchUserProfile() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());

        loadingDialog.showLoading();

        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        // Sends two keys: the user's access_key from the userDetail preferences (an empty string
        // if absent) and the business key; CoverImageCallback handles the reply.
        apiService.getBusinessProfile("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), busiAccessKey)
                .enqueue(new CoverImageCallback(this, loadingDialog));

    }


    private void initViews() {
        // refreshPosts only enqueues requests, and Retrofit on Android delivers their callbacks on
        // the main thread after this method returns, so the lists assigned below exist before any
        // reply is handled.
        refreshPosts();

        // Orientation 1 is vertical, not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);

        allPosts = new ArrayList<>();

        posts = new ArrayList<>();

    }

    /**
     * Shared entry for the first load: with a connection it starts both the wall and profile
     * requests, each with its own dialog; without one it only shows the no-connection notice and
     * sends nothing.
     */
    final void refreshPosts() {
        if (NetworkUtils.isConnected(getActivity())) {
            fetchPosts();
            fetchUserProfile();
        } else {
            NetworkUtils.showNoConnection(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every row on each resume, and is skipped while the adapter reference is null.
        if (bottomSheet != null) {
            bottomSheet.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_home, container, false);
        postRecycler = view.findViewById(R.id.rvPostWallBusiness);
        swipeRefresh = view.findViewById(R.id.swipeContainerBusiness);
        businessCard = view.findViewById(R.id.card_business);
        addPostLayout = view.findViewById(R.id.llAddPostBusiness);
        profileImage = view.findViewById(R.id.ivUserProfilPostBusiness);
        // The preferences must be read before initViews below, because the first requests already
        // send busiAccessKey and the stored access_key.
        userPrefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        businessPrefs = getActivity().getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
        busiAccessKey = businessPrefs.getString("busi_access_key", "");
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        addPostLayout.setOnClickListener(new AddPostClickListener(this));
        initViews();
        postRecycler.addOnScrollListener(new BusinessHomeFeedScrollListener(this));
        return view;
    }

    /**
     * Binds rows directly from the enclosing fragment's posts list, so changes to that list appear
     * after a notify call.
     */
    class BusinessPostAdapter extends RecyclerView.Adapter<BusinessPostAdapter.PostViewHolder> {

        // Enclosing fragment, reached by the item click listeners
        final BusinessHomeFragment fragment = BusinessHomeFragment.this;

        @Override
        public BusinessPostAdapter.PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row view itself.
            View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_post_business_layout, parent, false);

            return new PostViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(final PostViewHolder holder, final int position) {
            // Reads the post at the holder's current adapter position rather than at the position
            // argument.
            final PostItem post = posts.get(holder.getAdapterPosition());

            holder.likeTotalView.setText(post.getLikedCount());
            holder.userName.setText(post.getPosted().getUserName());
            holder.commentTotalView.setText(post.getCommentedCount());
            // getLike must hold an integer string or parseInt throws. A value of 0 means the
            // current account has not liked the post, and that flag drives the icon and label
            // choices below.
            holder.likedByMe = Integer.parseInt(post.getLike());


            // Picasso loads the photo into the view asynchronously; the view is hidden when the
            // poster has no photo URL.
            if (post.getPosted().getUserPhoto() != null) {
                holder.userImage.setVisibility(View.VISIBLE);
                com.squareup.picasso.Picasso.with(getActivity()).load(post.getPosted().getUserPhoto()).into(holder.userImage);
            } else {
                holder.userImage.setVisibility(View.GONE);
            }

            // The post image shows only when media, its image and the image URL are all present.
            // The text is set only when the media also has a contain part.
            if (post.getMedia() != null) {
                if (post.getMedia().getImage() != null && post.getMedia().getImage().getImage() != null) {
                    holder.postImage.setVisibility(View.VISIBLE);
                    com.squareup.picasso.Picasso.with(getActivity()).load(post.getMedia().getImage().getImage()).into(holder.postImage);
                } else {
                    holder.postImage.setVisibility(View.GONE);
                }

                if (post.getMedia().getContain() != null) {
                    holder.contentText.setText(post.getMedia().getContain().getContent());
                }
            } else {
                holder.postImage.setVisibility(View.GONE);
            }
            // The menu listener receives the holder and the post so it can act on this row.
            holder.menuButton.setOnClickListener(new CommentMenuOpenListener(this, holder,post));

            Date date = Calendar.getInstance().getTime();

            // The current time is formatted and then parsed back with this same pattern, which
            // drops the milliseconds. The post's created value must use the same dd-MM-yyyy
            // HH:mm:ss form, or parse throws and is caught below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

            holder.currentTime = dateFormat.format(date);
            // When the creation time is missing, holder.postedAt keeps the value it already held.
            if (post.getPosted() != null && post.getPosted().getCreated() != null) {
                holder.postedAt = post.getPosted().getCreated();
            }

            String currentTime = holder.currentTime;
            String postedAt = holder.postedAt;

            try {
                Date d1 = dateFormat.parse(currentTime);
                Date d2 = dateFormat.parse(postedAt);

                //in milliseconds
                long diff = d1.getTime() - d2.getTime();

                // Splits the gap into remainders of seconds, minutes and hours, plus whole days
                // and weeks. For example, 5,400,000 ms gives 0 days, 1 hour, 30 minutes and 0
                // seconds.
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                long diffweeks = diff / (24 * 60 * 60 * 1000 * 7);

                long month = diffSeconds / -1332334592L;
                long years = diffSeconds / -970821632L;


                System.out.print(diffDays + " days, ");
                System.out.print(diffHours + " hours, ");
                System.out.print(diffMinutes + " minutes, ");
                System.out.print(diffSeconds + " seconds.");
                // Each check below overwrites the label set by the one before, so the last true
                // check wins. With the 90-minute example, diffweeks and diffDays are 0, so the
                // label ends as "1 hours ago.". The minute and second checks then fail because
                // diffHours is 1.
                if (diffSeconds <= 60) {

                    if (years == 0) {
                        holder.timeText.setText(month + " month ago.");
                    }
                    if (month == 0) {
                        holder.timeText.setText(diffweeks + " week ago.");
                    }
                    if (diffweeks == 0) {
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
                // Parse failures are only logged, and the row keeps whatever time text it already
                // showed.
                e.printStackTrace();
            }


            // Liked rows show the cancel (unlike) icon and hide the like icon; unliked rows show
            // the reverse.
            if (holder.likedByMe==0) {
                holder.blueCancelIcon.setVisibility(View.GONE);
                holder.likeIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.blueCancelIcon.setVisibility(View.VISIBLE);
                holder.likeIcon.setVisibility(View.GONE);
            }

            // The count label and every click listener below are set only when a liked count is
            // present.
            if (post.getLikedCount() != null) {

                holder.likeCount = Integer.parseInt(post.getLikedCount());

                // A zero count hides the label completely.
                if (holder.likeCount == 0) {
                    holder.likeTotalView.setVisibility(View.GONE);


                } else {

                    if (holder.likedByMe==0) {
                        holder.likeTotalView.setVisibility(View.VISIBLE);
                        holder.likeTotalView.setText(post.getLikedCount()+" liked this");


                    } else {
                        holder.likeTotalView.setVisibility(View.VISIBLE);
                        holder.likeTotal = Integer.parseInt(post.getLikedCount());
                        // Other likers exclude the current account. A count of "3" liked by me
                        // gives "You and 2 liked this". A count of "1" gives "0", which switches
                        // the text to "You liked this".
                        holder.otherLikes = String.valueOf(holder.likeTotal - 1);
                        holder.likeTotalView.setText("You and " + holder.otherLikes + " liked this");
                        if (holder.otherLikes.equals("0")) {
                            holder.likeTotalView.setText("You liked this");
                        }
                    }
                }
                // Tapping the count opens the likers list for this post.
                holder.likeTotalView.setOnClickListener(new BusinessLikeListOpenListener(this, post));



                // The like and unlike listeners both get the holder so they can update this row.
                holder.likeIcon.setOnClickListener(new LikeToggleListener(this,post,holder));

                holder.blueCancelIcon.setOnClickListener(new BusinessHomeUnlikeClickListener(this,post,holder));

                holder.commentIcon.setOnClickListener(new CommentOpenListener(this,post));



                // The avatar and name listeners get the bound position rather than the post.
                holder.userImage.setOnClickListener(new BusinessHomePosterAvatarClickListener(this,position));

                holder.userName.setOnClickListener(new BusinessHomePosterNameClickListener(this,position));

            }

        }


        @Override
        public int getItemCount() {
            // The row count follows the fragment's posts list directly.
            return posts.size();
        }

        /**
         * Holds the row views plus values such as times, like counts and the liked flag, which
         * onBindViewHolder sets while binding each post.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder {

            CircleImageView userImage;
            TextView userName, timeText, likeTotalView, commentTotalView;
            ImageButton menuButton;
            ImageView likeIcon, blueCancelIcon, commentIcon;
            LinearLayout likeCommentLayout;
            ImageView postImage;
            ReadMoreTextView contentText;
            String currentTime;
            String postedAt, otherLikes;
            int likeCount;
            int likedByMe;
            int likeTotal;

            public PostViewHolder(View itemView) {
                super(itemView);

                userImage = itemView.findViewById(R.id.ivBPostUserImage);
                userName = itemView.findViewById(R.id.tvBPostUserName);
                timeText = itemView.findViewById(R.id.tvBPostTime);
                contentText = itemView.findViewById(R.id.tvBPostContain);
                likeTotalView = itemView.findViewById(R.id.tvBLikeTotal);
                commentTotalView = itemView.findViewById(R.id.tvBPostCommentTotal);
                menuButton = itemView.findViewById(R.id.ibBPostMenu);
                postImage = itemView.findViewById(R.id.ivBPostImage);
                likeIcon = itemView.findViewById(R.id.ivBPostLikeImage);
                blueCancelIcon = itemView.findViewById(R.id.ivBPostBlueCancel);
                commentIcon = itemView.findViewById(R.id.ivBPostImageComment);
                likeCommentLayout = itemView.findViewById(R.id.llBusinessLikeCommentView);
            }

        }
    }
}
