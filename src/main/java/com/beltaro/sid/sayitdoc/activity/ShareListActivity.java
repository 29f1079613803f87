/*
 * Lists the members who shared the post given by the post_id intent extra. onCreate sets up the
 * toolbar, reads the access key and post id, and builds empty lists and a layout manager. It then
 * either requests the shares or shows a no-network notice. ShareListCallback receives this
 * activity and a loading dialog. The inner LikeListAdapter draws each entry of shareList with
 * photo, name and tag, and attaches a click listener per row to the photo and to the name.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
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
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.Member;
import app.network.ApiClientHolder;
import app.network.ApiService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends AppCompatActivity {

    private String accessKey;
    private String postId;
    RecyclerView sharedPostList;
    SharedPreferences prefs;
    List<Member> pendingShares;
    /**
     * The rows the adapter binds; onBindViewHolder and getItemCount read it directly, so it has to
     * exist before the adapter is attached.
     */
    List<Member> shareList;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView shareTotal;
    LinearLayoutManager layoutManager;
    LikeListAdapter adapter;

    /**
     * Reads the access key from preferences again instead of using the field, although both come
     * from the same access_key entry.
     */
    private void fetchShares() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        String accessKey = prefs.getString("access_key", "");
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.getPostShares(headerKey, accessKey, postId)
                .enqueue(new ShareListCallback(this, dialog));
    }

    private void initViews() {

        pendingShares = new ArrayList<>();
        shareList = new ArrayList<>();

        // Vertical and not reversed, so the first entry appears at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sharedPostList = findViewById(R.id.rvSharedPostTotal);
        shareTotal = findViewById(R.id.tvshareTotal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);

        toolbar = findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Shared Post");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);
        // Falls back to an empty string when no key is stored.
        accessKey = prefs.getString("access_key", "");
        Intent intent = getIntent();
        postId = intent.getStringExtra("post_id");

        // Runs after postId is read and before any request is sent, so both lists exist by then.
        initViews();

        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchShares();
        } else {
            // Without a network, a notice replaces the request.
            NetworkUtils.showNoNetwork(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the outer activity's shareList and reuses the like-list row layout for shares. Changes
     * to the list appear only after the adapter is notified.
     */
    class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.LikeViewHolder> {
        final ShareListActivity shareListActivity = ShareListActivity.this;

        @Override
        public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.raw_like_list_layout, parent, false);

            return new LikeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LikeViewHolder holder, int position) {

            // When the photo is null, userImage is cleared.
            if (shareList.get(position).getUserPhoto() != null) {
                // Picasso loads the photo asynchronously into the possibly recycled holder view.
                com.squareup.picasso.Picasso.with(ShareListActivity.this).load(shareList.get(position).getUserPhoto())
                        .into(holder.userImage);
            } else {
                // The cancel comes first, so that a load started for an earlier row that used this
                // holder cannot later overwrite the cleared image.
                com.squareup.picasso.Picasso.with(ShareListActivity.this).cancelRequest(holder.userImage);
                holder.userImage.setImageDrawable(null);
            }

            holder.userName.setText(shareList.get(position).getUserName());
            holder.tagText.setText(shareList.get(position).getUserTag());

            // New listeners are made on every bind with the current position, so a recycled holder
            // never keeps an old index.
            holder.userImage.setOnClickListener(new ShareItemClickListener(this, position));
            holder.userName.setOnClickListener(new ShareItemTapListener(this, position));
        }

        @Override
        public int getItemCount() {
            return shareList.size();
        }

        /**
         * Holds the three views of a row so that binding does not repeat findViewById.
         */
        public class LikeViewHolder extends RecyclerView.ViewHolder {

            CircleImageView userImage;
            TextView userName;
            TextView tagText;

            public LikeViewHolder(View itemView) {
                super(itemView);

                userImage = itemView.findViewById(R.id.ivLikeUserImage);
                userName = itemView.findViewById(R.id.tvLikeUserName);
                tagText = itemView.findViewById(R.id.tvLikeListTag);
            }
        }
    }
}
