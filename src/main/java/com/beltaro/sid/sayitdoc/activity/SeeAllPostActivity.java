/*
 * Shows one post, chosen by the post_id intent extra, and sends requests about it. onCreate loads
 * the stored user preferences, sets up the toolbar and views, and then fetches the post, but only
 * when the network is available. Each request method shows its own loading dialog, sends a single
 * call and hands the activity and that dialog to its own callback class. Every call sends the same
 * fixed header value plus the access_key read from preferences at the time of the call.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.Post;
import app.network.ApiClientHolder;
import app.network.ApiService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SeeAllPostActivity extends AppCompatActivity {

    String accessKey;
    TextView toolbarTitle;
    TextView likeTotal, commentTotal, shareTotal;

    TextView contentText, postTime;
    ImageView likeButton, commentButton, shareButton;
    CircleImageView postImage;
    TextView userName;
    String currentTimeText, otherLikes;
    int likeCount, commentCount, shareCount;

    Toolbar toolbar;
    /**
     * Set from the intent in onCreate. It is null when the extra is absent, and fetchPost sends it
     * unchanged.
     */
    private String postId;
    ImageButton menuButton;
    ImageView likeCancelButton, sendImage;
    SharedPreferences prefs;

    /**
     * Created empty in initViews.
     */
    List<Post> postList;

    /**
     * Must run after setContentView, because every lookup searches the inflated
     * activity_see_all_post layout.
     */
    private void initViews() {

        postList = new ArrayList<>();
        menuButton = findViewById(R.id.ibSeeAllPostMenu);
        likeCancelButton = findViewById(R.id.ivSeeAllLikeBlueCancel);
        sendImage = findViewById(R.id.ivSeeAllSendImage);
        shareButton = findViewById(R.id.ivSeeAllSharePost);
        likeButton = findViewById(R.id.btnSeeAllLike);
        commentButton = findViewById(R.id.ivSeeAllImageComment);
        postImage = findViewById(R.id.ivSeeallPostImage);
        userName = findViewById(R.id.tvSeeAllUserName);
        postTime = findViewById(R.id.tvSeeAllPostTime);
        contentText = findViewById(R.id.tvSeeAllContain);
        likeTotal = findViewById(R.id.tvSeeAllLikeTotal);
        commentTotal = findViewById(R.id.tvSeeAllCommentTotal);
        shareTotal = findViewById(R.id.tvSeeAllShareTotal);
    }

    /**
     * Loads the post named by the postId field; SeeAllPostLoadCallback receives this activity and
     * the open loading dialog.
     */
    private void fetchPost() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        // Read from preferences on each call rather than from the field, falling back to an empty
        // string when nothing is stored.
        String accessKey = prefs.getString("access_key", "");
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.getPost(headerKey, accessKey, postId)
                .enqueue(new SeeAllPostLoadCallback(this, dialog));
    }

    /**
     * Works on the id it is given, not the postId field, and sends an addPostLike request whose
     * result goes to SeeAllPostSilentCallback.
     */
    void likePost(String postId) {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        String accessKey = prefs.getString("access_key", "");
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.addPostLike(headerKey, accessKey, postId)
                .enqueue(new SeeAllPostSilentCallback(this, dialog));
    }

    /**
     * Sends a removePostLike request for the given post id and passes the result to
     * SeeAllPostQuietCallback.
     */
    final void fetchShares(String postId) {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        String accessKey = prefs.getString("access_key", "");
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.removePostLike(headerKey, accessKey, postId)
                .enqueue(new SeeAllPostQuietCallback(this, dialog));
    }

    /**
     * Sends removePost for the given id; SeeAllPostExitCallback receives the activity and the
     * dialog.
     */
    void deletePost(String postId) {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        String accessKey = prefs.getString("access_key", "");
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.removePost(headerKey, accessKey, postId)
                .enqueue(new SeeAllPostExitCallback(this, dialog));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_post);

        // Must be set before fetchPost runs, because every request reads access_key from it.
        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        Intent intent = getIntent();
        postId = intent.getStringExtra("post_id");

        toolbar = findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        // The text is emptied, so the toolbar shows only the back arrow.
        toolbarTitle.setText("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // getSupportActionBar only returns the toolbar after setSupportActionBar; its built-in
        // title is hidden so that the nameOfToolbar text view serves as the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

        // With no network, nothing is loaded and no message is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchPost();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and behaves like the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
