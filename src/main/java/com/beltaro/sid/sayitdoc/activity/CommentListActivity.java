/*
 * Screen that lists the comments on one post and lets the user add or delete comments. The post id
 * and the post owner's access key arrive as intent extras, and the user's own key comes from the
 * "userDetail" preferences. Each server call shows a LoadingDialog and is enqueued with a callback
 * class that receives this activity and that dialog; the replies are handled in those classes. The
 * nested CommentAdapter renders displayedComments, picks a time label for each row, and shows a
 * delete button only where the current user may delete.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.model.CommentInfo;
import app.model.UserProfile;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommentListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both lists are created empty in initViews; within this file, only the adapter reads
     * displayedComments.
     */
    List<CommentInfo> pendingComments;
    List<CommentInfo> displayedComments;

    LinearLayoutManager layoutManager;
    SharedPreferences userPrefs;
    /**
     * The current user's key, read once in onCreate. The adapter compares it with each comment's
     * sender key and with postAccessKey to decide whether a row gets a delete button.
     */
    private String userAccessKey;

    /**
     * Access key of the post's owner, taken from the "post_access_key" extra; it is null when the
     * extra is absent, and the owner branch in the adapter then never matches.
     */
    String postAccessKey;
    Toolbar toolbar;
    TextView titleText;
    RecyclerView commentRecyclerView;
    ImageView sendButton;
    EditText commentInput;
    CircleImageView userImage;
    CommentAdapter commentAdapter;

    private String postId;
    List<UserProfile> mentionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolBar);

        this.titleText = (TextView) this.findViewById(R.id.nameOfToolbar);
        this.titleText.setText("Comments");

        this.setSupportActionBar(toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);

        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.userPrefs = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        this.userAccessKey = this.userPrefs.getString("access_key", "");
        // Both extras are read before initViews and the loads below, because the comment requests
        // send postId.
        this.postAccessKey = this.getIntent().getStringExtra("post_access_key");
        this.postId = this.getIntent().getStringExtra("post_id");
        // initViews must run before anything that binds rows, because it creates the lists that
        // getItemCount and onBindViewHolder read.
        this.initViews();
        this.loadUserInfo();

        // This load runs only when online, but onResume also calls loadComments without a network
        // check. Because onResume always follows onCreate, the comments are requested twice in a
        // row on first start.
        if(NetworkUtils.isNetworkAvailable(this)) {
            this.loadComments();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * Uses the comeent_delete_menu resource with a fixed header title for any view registered for
     * a context menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.comeent_delete_menu, menu);
        menu.setHeaderTitle("Select The Action");
    }

    /**
     * Returns true for the two known items so the selection is consumed, and false otherwise so
     * other handlers can see it.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.delete) {
            Toast.makeText(getApplicationContext(), "calling code",
                    Toast.LENGTH_LONG).show();
            return true;
        } else if(item.getItemId()==R.id.cancel) {
            Toast.makeText(getApplicationContext(), "sending sms code",
                    Toast.LENGTH_LONG).show();
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches profile information. The same key is passed twice, once from the cached field and
     * once re-read from preferences, and the reply goes to CommentListCallback.
     */
    private void loadUserInfo() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class).getPersonalInformation(
                "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                this.userAccessKey,
                this.userPrefs.getString("access_key", "")
        ).enqueue(new CommentListCallback(
                this,
                progressDialog
        ));
    }

    /**
     * Package-private so other classes in this package can trigger a reload; it also runs on every
     * onResume with no network check.
     */
    final void loadComments() {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class).getPostComments(
                "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                this.userPrefs.getString("access_key", ""),
                this.postId
        ).enqueue(new PostCommentsLoadCallback(
                this,
                progressDialog
        ));
    }

    /**
     * The lists are created here, before any request is started, so getItemCount sees an empty
     * list rather than null.
     */
    private void initViews() {
        pendingComments = new ArrayList<>();
        displayedComments = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        this.commentRecyclerView = (RecyclerView) this.findViewById(R.id.rvCommentList);
        this.sendButton = (ImageView) this.findViewById(R.id.imContactsend);
        this.commentInput = (EditText) this.findViewById(R.id.etCommentText);
        this.userImage = (CircleImageView) this.findViewById(R.id.icUserPic);

        this.sendButton.setOnClickListener(this);
        this.commentInput.addTextChangedListener(new CommentInputWatcher(this));

    }

    /**
     * Sends the raw text of the input box for the current postId, with no trimming or empty check
     * here. PostCommentSendCallback receives the dialog to dismiss.
     */
    private void sendComment() {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .addPostComment(
                        "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        this.userPrefs.getString("access_key", ""),
                        this.postId,
                        this.commentInput.getText().toString()
                )
                .enqueue(new PostCommentSendCallback(
                        this,
                        progressDialog
                ));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imContactsend:
               // The network check is made at click time, so tapping send while offline shows the
               // message and nothing is sent.
               if (NetworkUtils.isNetworkAvailable(this)){
                    this.sendComment();
                } else{NetworkUtils.showNoNetworkMessage(this);}
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.loadComments();
    }

    /**
     * The parameter postId shadows the field: the field (the current post) is passed as the third
     * argument and the parameter as the fourth. PostCommentRemoveCallback handles the reply.
     */
    void deleteComment(String postId) {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .removePostComment(
                        "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        this.userPrefs.getString("access_key", ""),
                        this.postId,
                        postId
                )
                .enqueue(new PostCommentRemoveCallback(
                        this,
                        progressDialog
                ));
    }

    /**
     * Renders displayedComments. The activity field is kept so that listeners built from this
     * adapter can reach the enclosing screen.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
        final CommentListActivity activity = CommentListActivity.this;

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_comment_list_layout, parent, false);
            return new CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, final int position) {
            // Builds a relative "time ago" label from the comment's creation time.
            java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // The current time is formatted and then parsed back with the same pattern as the
            // comment time. Both values are therefore compared with one-second precision in the
            // device's default time zone.
            java.util.Date date = Calendar.getInstance().getTime();
            java.text.DateFormat df = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            holder.currentTime = df.format(date);
            holder.commentTime = CommentListActivity.this.displayedComments.get(position).getCreated();
            String ctime = holder.currentTime;
            String ptime = holder.commentTime;

            // If the comment's created string does not match "dd-MM-yyyy HH:mm:ss", parse throws
            // and the catch only prints the stack trace. In that case timeAgoText is not set
            // during this bind.
            try {
                java.util.Date ptimeDate = dateFormat.parse(ptime);
                java.util.Date ctimeDate = dateFormat.parse(ctime);


                // diff is in milliseconds, and each unit is a whole count taken modulo the next
                // larger unit. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                // second, with 0 weeks.
                long diff = ctimeDate.getTime() - ptimeDate.getTime();
                long second = (diff / 1000) % 60;
                long minutes = (diff / (1000 * 60)) % 60;
                long hours = (diff / (1000 * 60 * 60)) % 24;
                long days = (diff / (1000 * 60 * 60 * 24));
                long week = (diff / (1000 * 60 * 60 * 24 * 7));
                long month = second / -1332334592;
                long year = second / -970821632;


                System.out.print(days + " days, ");
                System.out.print(hours + " hours, ");
                System.out.print(minutes + " minutes, ");
                System.out.print(second + " seconds.");
                // This full breakdown is the default label; the checks below can overwrite it.
                holder.timeAgoText.setText(days + " days, " + hours + " hours, " + minutes + " minutes, " + second + " seconds.");
                if (second <= 60) {

                    // The checks run in sequence and each overwrites the last, so the last one
                    // whose guard holds sets the label. For example, 0 days, 2 hours and 5 minutes
                    // ends as "2 hours ago." because the minutes check needs hours to be 0.
                    if (year == 0) {
                        holder.timeAgoText.setText(month + " month ago.");
                    }
                    if (month == 0) {
                        holder.timeAgoText.setText(week + " week ago.");

                    }
                    if (week == 0) {
                        holder.timeAgoText.setText(days + " days ago.");
                    }


                    if (days == 0) {
                        holder.timeAgoText.setText(hours + " hours ago.");


                    }

                    if (days == 0 && hours == 0){
                        holder.timeAgoText.setText(minutes + " minutes ago.");

                    }
                    if (days == 0 && hours == 0 && minutes == 0){
                        holder.timeAgoText.setText(second + " seconds ago.");
                    }

                }

            } catch (Exception j) {
                j.printStackTrace();
            }

            holder.commentUserKey = CommentListActivity.this.displayedComments.get(position).getSendAccessKey();
            // No image request is made when the photo is null, and the recycled image is cleared.
            if (CommentListActivity.this.displayedComments.get(position).getUserPhoto() != null) {
                com.squareup.picasso.Picasso.with(CommentListActivity.this)
                        .load(CommentListActivity.this.displayedComments.get(position).getUserPhoto())
                        .into(holder.userImage);
            } else {
                com.squareup.picasso.Picasso.with(CommentListActivity.this).cancelRequest(holder.userImage);
                holder.userImage.setImageDrawable(null);
            }

            holder.userNameText.setText(CommentListActivity.this.displayedComments.get(position).getUserName());
            holder.commentText.setText(CommentListActivity.this.displayedComments.get(position).getComment());

            // The image and the name both get fresh listeners built from this adapter and the
            // bound position, so each click acts on that row's index.
            holder.userImage.setOnClickListener(new CommentProfileClickListener(
                    this,
                    position
            ));

            holder.userNameText.setOnClickListener(new ProfileOpenListener(
                    this,
                    position
            ));

            // The sender check comes first, so a post owner viewing their own comment gets
            // OwnCommentDeleteClickListener rather than DeleteCommentClickListener.
            if (CommentListActivity.this.userAccessKey.equals(
                    CommentListActivity.this.displayedComments.get(position)
                            .getSendAccessKey())) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new OwnCommentDeleteClickListener(
                        this,
                        position
                ));
            } else if (CommentListActivity.this.userAccessKey.equals(CommentListActivity.this.postAccessKey)) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(
                        this,
                        position
                ));
            }else {
                // Setting GONE here is needed because rows are recycled; without it, a row that
                // once showed the button would keep showing it for other users' comments.
                holder.deleteButton.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return displayedComments.size();
        }

        /**
         * commentUserKey, currentTime and commentTime hold per-row values that are written during
         * binding.
         */
        public class CommentViewHolder extends RecyclerView.ViewHolder {

            CircleImageView userImage;
            TextView userNameText;
            TextView commentText;
            TextView timeAgoText;
            ImageView deleteButton;
            String commentUserKey, currentTime, commentTime;

            public CommentViewHolder(View itemView) {
                super(itemView);
                this.userImage = (CircleImageView) itemView.findViewById(R.id.ivCommentUserImage);
                this.userNameText = (TextView) itemView.findViewById(R.id.tvCommentUserName);
                this.commentText = (TextView) itemView.findViewById(R.id.tvCommentText);
                this.deleteButton = (ImageView) itemView.findViewById(R.id.ivDeleteComment);
                this.timeAgoText = (TextView)itemView.findViewById(R.id.tvcommentTime);
            }
        }
    }
}
