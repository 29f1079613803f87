/*
 * Shows the comments on one post in a RecyclerView, lets the viewer post or delete comments, and
 * labels each row with how long ago it was written. onCreate reads the prefs and intent extras and
 * starts a profile request for a business viewer. initViews then starts the comment fetch. Each
 * request method shows its own LoadingDialog and enqueues the call with a callback class that
 * receives the activity and that dialog. The value "user_tag" selects the user endpoints keyed by
 * access_key; any other userTag selects the business endpoints keyed by busi_access_key. The
 * adapter reads the shared comments list and the cached businessAccessKey to decide which rows get
 * profile click listeners.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.CommentInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists the comments on one business post and posts new ones. postId and userTag come from the
 * launching intent, and busi_access_key in the BusinessDetail prefs identifies the viewing
 * business; a visitor (user_tag) acts with the user's access_key on the user endpoints.
 */
public class BusinessCommentListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView toolbarTitle;
    EditText commentText;
    ImageView sendButton;
    CircleImageView userPic;
    SharedPreferences businessPrefs;
    SharedPreferences userPrefs;
    RecyclerView commentRecyclerView;
    LinearLayoutManager layoutManager;
    CommentAdapter adapter;
    List<CommentInfo> allComments,comments;
    private String postId;
    private String userTag;
    /**
     * Copied once in onCreate from busi_access_key, so the adapter's sender comparison does not
     * see a key that changes in the prefs while this activity lives.
     */
    String businessAccessKey;

    /**
     * Removes the comment with this id; BusinessCommentListCallback reloads the list. Like every
     * request here, it creates its own LoadingDialog and hands it to the callback.
     */
    void deleteComment(final String tag) {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessCommentListActivity.this);
        loadingDialog.showProgress();
        // The delete request goes to the user or business endpoint by the same userTag test as
        // every other request here.
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        (userTag.equals("user_tag") ? apiService.removePostComment("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key",""), postId, tag) :
        apiService.removeBusinessPostComment("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                businessPrefs.getString("busi_access_key",""),
                postId,tag)).enqueue(new BusinessCommentListCallback(BusinessCommentListActivity.this,loadingDialog));
    }

    /**
     * Fetches the comments for postId and passes the result, with the dialog shown here, to
     * CommentListCallback.
     */
    final void loadComments() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessCommentListActivity.this);
        loadingDialog.showProgress();
        // userTag must be non-null because equals is called on it, so the launching intent has to
        // carry a user_tag extra.
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        (userTag.equals("user_tag") ? apiService.getPostComments("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key",""), postId) :
        apiService.getBusinessPostComments("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", businessPrefs.getString("busi_access_key",""), postId))
                .enqueue(new CommentListCallback(BusinessCommentListActivity.this,loadingDialog));
    }

    /**
     * Sends both the user's access_key and the business's busi_access_key to getBusinessProfile.
     * onCreate calls this only when the viewer is not "user_tag".
     */
    private void checkBusinessAccess(){
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessCommentListActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getBusinessProfile("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                userPrefs.getString("access_key",""),
                businessPrefs.getString("busi_access_key",""))
                .enqueue(new BusinessCommentProfileImageCallback(BusinessCommentListActivity.this,loadingDialog));
    }

    /**
     * The body is commentText's content at the moment of the click, read here and sent as it
     * stands.
     */
    private void postComment()
    {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessCommentListActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        (userTag.equals("user_tag") ? apiService.addPostComment("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key",""), postId, commentText.getText().toString()) :
        apiService.addBusinessPostComment("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                businessPrefs.getString("busi_access_key",""),
                postId,commentText.getText().toString()))
                .enqueue(new CommentSendCallback(BusinessCommentListActivity.this,loadingDialog));
    }

    /**
     * The fetch starts before the views below are looked up. This works because enqueue returns at
     * once, and Retrofit on Android runs the callback later on the main thread, after onCreate has
     * finished.
     */
    private void initViews() {
        if (NetworkUtils.isNetworkAvailable(BusinessCommentListActivity.this)) loadComments();
        else NetworkUtils.showNoNetworkMessage(BusinessCommentListActivity.this);
        commentText = (EditText) findViewById(R.id.etBusinessCommentText);
        sendButton = (ImageView) findViewById(R.id.ivBusinessContactsend);
        sendButton.setOnClickListener(this);
        commentRecyclerView = (RecyclerView) findViewById(R.id.rvBusinessCommentList);
        userPic = (CircleImageView) findViewById(R.id.icBusinessUserPic);
        sendButton = (ImageView) findViewById(R.id.ivBusinessContactsend);
        // The lists are created after the fetch is enqueued but before any main-thread callback
        // can run.
        allComments = new ArrayList<>();
        comments = new ArrayList<>();
        commentText.addTextChangedListener(new CommentInputWatcher(BusinessCommentListActivity.this));
    }
    /**
     * Only the send button is wired to this listener. With no network, a message is shown and no
     * comment is posted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBusinessContactsend:
                if (NetworkUtils.isNetworkAvailable(BusinessCommentListActivity.this)) {
                    postComment();
                } else NetworkUtils.showNoNetworkMessage(BusinessCommentListActivity.this);
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_comment_list);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = (TextView)findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Comments List");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These prefs and the extras below must be read before initViews,
        // whose loadComments reads busi_access_key and postId.
        businessPrefs = getSharedPreferences("BusinessDetail",MODE_PRIVATE);
        userPrefs = getSharedPreferences("userDetail",MODE_PRIVATE);
        postId = getIntent().getStringExtra("post_id");
        userTag = getIntent().getStringExtra("user_tag");
        businessAccessKey =   businessPrefs.getString("busi_access_key","");
        // A visitor ("user_tag") skips the business profile request; any other tag runs it before
        // the comment fetch is started.
        if (!userTag.equals("user_tag")) checkBusinessAccess();
        initViews();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no break after onBackPressed, so the home case falls through and the item still
        // goes to the super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds rows from comments, not allComments. Profile click listeners are attached only for the
     * combinations below; on other rows the profile listeners are cleared.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

        // Enclosing activity, reached by the row click listeners
        final BusinessCommentListActivity activity = BusinessCommentListActivity.this;

        @Override
        public long getItemId(int pos) {
            return super.getItemId(pos);
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_comment_list_layout, parent, false);
            return new CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CommentViewHolder holder, final int position) {
            // holder.getAdapterPosition() and position both index comments and agree during an
            // ordinary bind.
            CommentInfo comment = comments.get(holder.getAdapterPosition());
            holder.commentType = comments.get(position).getRole();
            // The delete icon is made visible on every row, whatever the comment's role or sender.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.userAccessKey = comment.getSendAccessKey();
            // Rows are recycled, so listeners from the previous binding are cleared first.
            // Otherwise a row could keep a profile listener that its new comment should not have.
            holder.userImage.setOnClickListener(null);
            holder.userName.setOnClickListener(null);
            // Example cases: a visitor on a role "1" row gets both user listeners. On a role "2"
            // row, the visitor gets listeners only when the sender key equals businessAccessKey. A
            // business viewer gets listeners only on role "2" rows with that same match. Any other
            // role or tag gets none.
            if (userTag.equals("user_tag")) {
                if (holder.commentType.equals("1")) {
                    holder.userImage.setOnClickListener(new ProfileOpenClickListener(this, position));
                    holder.userName.setOnClickListener(new UserProfileClickListener(this, position));
                } else if (holder.commentType.equals("2")) {
                    if (businessAccessKey.equals(holder.userAccessKey)) {
                        holder.userImage.setOnClickListener(new BusinessProfileClickListener(this, position));
                        holder.userName.setOnClickListener(new BusinessProfileOpenListener(this, position));
                    }
                }
            }
            else if (userTag.equals("business_tag"))
            {
                // Together with the next test, this reduces to role equal to "2".
                if (!holder.commentType.equals("1"))
                {
                    if (holder.commentType.equals("2"))
                    {
                        if (businessAccessKey.equals(holder.userAccessKey))
                        {
                            holder.userImage.setOnClickListener(new BusinessCommentProfileClickListener(this, position));
                            holder.userName.setOnClickListener(new BusinessCommentOpenClickListener(this, position));
                        }
                    }
                }

            }
            // For a null photo, any pending Picasso load into this recycled ImageView is cancelled
            // before clearing it, so an earlier row's image cannot land here late.
            if (comments.get(position).getUserPhoto()!=null){
                com.squareup.picasso.Picasso.with(BusinessCommentListActivity.this).load(comments.get(position).getUserPhoto()).into(holder.userImage);
            } else {
                com.squareup.picasso.Picasso.with(BusinessCommentListActivity.this).cancelRequest(holder.userImage);
                holder.userImage.setImageDrawable(null);
            }
            holder.userName.setText(comments.get(position).getUserName());
            holder.commentText.setText(comments.get(position).getComment());
            // The current time is formatted and parsed back with the same pattern, so both sides
            // of the difference drop milliseconds. The created value must match "dd-MM-yyyy
            // HH:mm:ss", and both are read in the device's default time zone.
            Calendar c = Calendar.getInstance();
            Date date=c.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            holder.currentTime = dateFormat.format(date);
            holder.commentTime=(comments.get(position).getCreated());
            String startDate = holder.currentTime;
            String endDate = holder.commentTime;

            try {
                Date d1 = dateFormat.parse(startDate);
                Date d2 = dateFormat.parse(endDate);

                // Worked example: a comment 3 days, 5 hours, 2 minutes and 7 seconds old gives
                // diff 277,327,000 ms. That yields diffSeconds 7, diffMinutes 2, diffHours 5,
                // diffDays 3 and diffWeek 0.
                long diff = d1.getTime() - d2.getTime();

                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                long diffWeek = diff / (7 * 24 * 60 * 60 * 1000);
                long diffYear=diffSeconds/-1332334592;
                long diffMonth=diffSeconds/-970821632;

                System.out.print(diffDays + " days, ");
                System.out.print(diffHours + " hours, ");
                System.out.print(diffMinutes + " minutes, ");
                System.out.print(diffSeconds + " seconds.");
                // The full breakdown is set first; each true check below replaces it.
                holder.timeAgo.setText(diffDays+" days, "+diffHours+" hours, "+diffMinutes+" minutes, "+diffSeconds+" seconds.");
                // diffSeconds lies within -59..59, so this test passes, and dividing it by the far
                // larger constants above makes diffYear and diffMonth 0. The month and week lines
                // therefore run, and the last true check sets the text. In the example, diffWeek 0
                // sets "3 days ago." and diffDays is not 0, so that text stays.
                if (diffSeconds<=60){
                    if (diffMonth==0){
                        holder.timeAgo.setText(diffYear+" month ago.");
                    }
                    if (diffYear==0){
                        holder.timeAgo.setText(diffWeek+" week ago.");
                    }
                    if (diffWeek==0){
                        holder.timeAgo.setText(diffDays+" days ago.");
                    }
                    if (diffDays==0){
                        holder.timeAgo.setText(diffHours+" hours ago.");
                    }
                    if (diffDays==0 && diffHours==0){
                        holder.timeAgo.setText(diffMinutes+" minutes ago.");
                    }
                    if (diffDays==0 && diffHours==0 && diffMinutes==0){
                        holder.timeAgo.setText(diffSeconds+" seconds ago.");
                    }
                }
            } catch (Exception e) {
                // If either string fails to parse, the trace is printed and timeAgo keeps whatever
                // text the recycled row held before.
                e.printStackTrace();
            }
            // The listener captures the bind-time position, not a position looked up at click
            // time.
            holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        /**
         * Holds the row's views plus per-bind strings. commentType, userAccessKey and both time
         * strings are overwritten on every bind.
         */
        public class CommentViewHolder extends RecyclerView.ViewHolder {
            CircleImageView userImage;
            TextView userName,commentText,timeAgo;
            ImageView deleteButton;
            String userAccessKey,commentTime,currentTime,commentType;
            public CommentViewHolder(View itemView) {
                super(itemView);
                userImage = (CircleImageView) itemView.findViewById(R.id.ivCommentUserImage);
                userName = (TextView) itemView.findViewById(R.id.tvCommentUserName);
                commentText = (TextView) itemView.findViewById(R.id.tvCommentText);
                deleteButton = (ImageView) itemView.findViewById(R.id.ivDeleteComment);
                timeAgo=(TextView)itemView.findViewById(R.id.tvcommentTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the rows when the screen returns. adapter stays null until something assigns it,
        // hence the check.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

}
