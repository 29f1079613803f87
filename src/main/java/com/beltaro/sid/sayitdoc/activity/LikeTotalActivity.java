/*
 * Shows which members liked a post. onCreate reads the access key from the "userDetail"
 * preferences and the post id from the "post_id" intent extra, prepares the lists and views, and,
 * if a network is available, shows a loading dialog and enqueues the likes request with
 * LikeListCallback. That callback fills likeItems and installs LikeAdapter, whose rows show each
 * member's photo, name and a tag chosen by the member's role. Avatar and name clicks go to
 * separate listeners that are given the row position. Fields are package-visible so the callback
 * and the listeners can reach them.
 */
package com.beltaro.sid.sayitdoc.activity;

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

import app.model.Member;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LikeTotalActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView likesList;
    TextView emptyListText;
    TextView totalLikesText;

    private String accessKey;
    private String postId;
    SharedPreferences prefs;
    LinearLayoutManager layoutManager;
    LikeAdapter adapter;
    /**
     * The list the adapter draws; the callback appends fetched members to it.
     */
    List<Member> likeItems;
    /**
     * Holds the most recent response list that the callback assigned.
     */
    List<Member> fetchedLikes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_total);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = (TextView) findViewById(R.id.nameOfToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        toolbarTitle.setText("Likes");
        // The default title is hidden because the custom toolbar TextView shows "Likes" instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);
        accessKey = prefs.getString("access_key", "");
        postId=getIntent().getStringExtra("post_id");
        // This must run before fetchLikes, because the callback touches likesList and both lists
        // as soon as the reply arrives.
        initViews();
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchLikes();
        } else {
            // Without a network no request is made, and the list stays empty.
            NetworkUtils.showNoNetworkMessage(this);

        }
    }
    private void initViews(){
        fetchedLikes=new ArrayList<>();
        likeItems=new ArrayList<>();
        layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        likesList = (RecyclerView) findViewById(R.id.rvLikedTotal);
        totalLikesText = (TextView) findViewById(R.id.tvLikeTotal);
        emptyListText = (TextView) findViewById(R.id.noProdlistFound);
    }
    private void fetchLikes() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // The access key is read again from preferences here, with the same "access_key" key and
        // empty default as the accessKey field.
        apiService.getPostLikes("YOUR_API_SECRET", prefs.getString("access_key", ""), postId)
                .enqueue(new LikeListCallback(this,loadingDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.LikeViewHolder> {
        final LikeTotalActivity activity = LikeTotalActivity.this;
        @Override
        public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_like_list_layout, parent, false);
            LikeViewHolder pvh = new LikeViewHolder(view);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LikeViewHolder holder, int position) {
             // The member's role must be a numeric string, because Integer.parseInt throws
             // NumberFormatException otherwise. The parsed role is stored in holder.position, not
             // the adapter position.
             holder.position=Integer.parseInt(likeItems.get(position).getRole());
            // A null photo skips image loading for this row and clears the recycled avatar.
            if (likeItems.get(position).getUserPhoto() != null) {
                com.squareup.picasso.Picasso.with(LikeTotalActivity.this).load(likeItems.get(position).getUserPhoto()).into(holder.avatarImage);
            } else {
                com.squareup.picasso.Picasso.with(LikeTotalActivity.this).cancelRequest(holder.avatarImage);
                holder.avatarImage.setImageDrawable(null);
            }
            // Role 1 shows the member's own tag and role 2 shows the fixed text "Business Page".
            // Any other role leaves tagText as it was in the recycled row.
            if(holder.position==1){
                holder.tagText.setText(likeItems.get(position).getUserTag());
            }else if(holder.position==2){
                holder.tagText.setText("Business Page");

            }
            holder.nameText.setText(likeItems.get(position).getUserName());

            // New listeners are created on each bind and capture this row's position, so a click
            // resolves the member at that index in likeItems.
            holder.avatarImage.setOnClickListener(new LikeProfileClickListener(LikeAdapter.this,position));

            holder.nameText.setOnClickListener(new LikeTotalNameClickListener(LikeAdapter.this,position));
        }

        @Override
        public int getItemCount() {
            return likeItems.size();
        }

        public class LikeViewHolder extends RecyclerView.ViewHolder {
            CircleImageView avatarImage;
            TextView nameText;
            /**
             * Holds the parsed role (for example 1 or 2), not the adapter position.
             */
            int position;
            TextView tagText;
            public LikeViewHolder(View itemView) {
                super(itemView);
                avatarImage = (CircleImageView) itemView.findViewById(R.id.ivLikeUserImage);
                nameText = (TextView) itemView.findViewById(R.id.tvLikeUserName);
                tagText=(TextView)itemView.findViewById(R.id.tvLikeListTag);
            }
        }
    }
}
