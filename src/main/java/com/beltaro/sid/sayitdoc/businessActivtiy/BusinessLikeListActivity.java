/*
 * Shows who liked one post. onCreate reads post_id and user_tag, and initViews sets up prefs and
 * views. loadLikes then asks the user or business endpoint and hands the result, with its dialog,
 * to LikeListCallback. LikeAdapter binds rows from likes and uses the viewer's tag and each like's
 * numeric role to fill the tag text and attach profile listeners.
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

public class BusinessLikeListActivity extends AppCompatActivity {
    TextView totalLikesText,emptyListText,toolbarTitle;
    private String postId;
    RecyclerView likeRecyclerView;
    LinearLayoutManager layoutManager;
    Toolbar toolbar;
    SharedPreferences businessPrefs;
    LikeAdapter adapter;
    String userTag;
    /**
     * busi_access_key (a visitor, user_tag: access_key) is read at call time. An absent key is
     * sent as an empty string.
     */
    private void loadLikes() {
        final LoadingDialog loadingDialog = new LoadingDialog(BusinessLikeListActivity.this);
        loadingDialog.showProgress();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        (userTag.equals("user_tag") ? apiService.getPostLikes("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", getSharedPreferences("userDetail",MODE_PRIVATE).getString("access_key",""), postId) :
        apiService.getBusinessPostLikes("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", businessPrefs.getString("busi_access_key",""),postId))
                .enqueue(new LikeListCallback(BusinessLikeListActivity.this,loadingDialog));
    }
    /**
     * Both lists start empty in initViews; the adapter reads and counts likes only.
     */
    List<Member> allLikes,likes;

    private void initViews() {
        businessPrefs=getSharedPreferences("BusinessDetail",MODE_PRIVATE);
        allLikes=new ArrayList<>();
        likes=new ArrayList<>();
        // The vertical layout manager is created here but not attached to the RecyclerView in this
        // method.
        layoutManager=new LinearLayoutManager(BusinessLikeListActivity.this,LinearLayoutManager.VERTICAL,false);
        totalLikesText=(TextView)findViewById(R.id.tvBusinessLikeTotal);
        emptyListText=(TextView)findViewById(R.id.noProdlistFound);
        likeRecyclerView=(RecyclerView)findViewById(R.id.rvBusinessLikedList);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_like_list);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = (TextView)findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Likes List");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both extras are read before loadLikes. user_tag must be present, since loadLikes calls
        // equals on userTag.
        postId=getIntent().getStringExtra("post_id");
        userTag = getIntent().getStringExtra("user_tag");
        // initViews sets businessPrefs, which loadLikes reads for a business viewer, so it must
        // come first.
        initViews();
        if (NetworkUtils.isNetworkAvailable(BusinessLikeListActivity.this))
            loadLikes();
        else NetworkUtils.showNoNetworkMessage(BusinessLikeListActivity.this);

    }

    class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.LikeViewHolder>
    {

    // Enclosing activity, reached by the row click listeners
    final BusinessLikeListActivity activity = BusinessLikeListActivity.this;

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_like_list_layout,parent,false);
        return new LikeViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final LikeViewHolder holder, final int position)
    {
        // The role is parsed as an int, so a null or non-numeric role throws NumberFormatException
        // during the bind.
        holder.likeType = Integer.parseInt(likes.get(position).getRole());
        if (likes.get(position).getUserPhoto() != null) {
            com.squareup.picasso.Picasso.with(BusinessLikeListActivity.this).load(likes.get(position).getUserPhoto()).into(holder.userImage);
        } else {
            com.squareup.picasso.Picasso.with(BusinessLikeListActivity.this).cancelRequest(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        // The tag text and both listeners are reset because rows are reused.
        holder.likeTag.setText("");
        holder.userImage.setOnClickListener(null);
        holder.userName.setOnClickListener(null);
        // Example cases: a visitor on a role 1 row gets the tag and both user listeners. A role 2
        // row gets the tag, plus listeners only when the sender key equals busi_access_key. A
        // business viewer gets only the tag on role 1, and the same key test on role 2. Any other
        // role or tag leaves a blank tag and no listeners.
        if (userTag.equals("user_tag"))
        {
            if (holder.likeType==1) {
                holder.likeTag.setText(likes.get(position).getUserTag());
                holder.userImage.setOnClickListener(new LikeUserProfileClickListener(this, position));
                holder.userName.setOnClickListener(new LikeUserNameClickListener(this, position));
            }

            else if (holder.likeType==2)
            {
                holder.likeTag.setText(likes.get(position).getUserTag());
                // accessKey is refreshed only on role 2 rows, so elsewhere it keeps the holder's
                // last role 2 value; it is read only inside these branches.
                holder.accessKey = likes.get(position).getSendAccessKey();
                // busi_access_key is read from the prefs on every bind, whereas the comment list
                // caches it once in onCreate.
                if (businessPrefs.getString("busi_access_key", "").equals(holder.accessKey)) {
                    holder.userImage.setOnClickListener(new LikeBusinessProfileClickListener(this, position));
                    holder.userName.setOnClickListener(new LikeBusinessNameClickListener(this, position));
                }
            }
        }
        else if (userTag.equals("business_tag")) {
            if (holder.likeType==1){
                holder.likeTag.setText(likes.get(position).getUserTag());
            }
            else if(holder.likeType==2){
                holder.likeTag.setText(likes.get(position).getUserTag());
                holder.accessKey = likes.get(position).getSendAccessKey();
                if(businessPrefs.getString("busi_access_key","").equals(holder.accessKey)) {
                    holder.userImage.setOnClickListener(new LikeBusinessAvatarClickListener(this, position));
                    holder.userName.setOnClickListener(new LikeBusinessCardClickListener(this, position));
                }
            }
        }

        // The name is set on every row, after the role-based setup.
        holder.userName.setText(likes.get(position).getUserName());
    }
    @Override
    public int getItemCount() {
        return likes.size();
    }
    public class LikeViewHolder extends RecyclerView.ViewHolder
    {
        CircleImageView userImage;
        TextView userName,likeTag;
        int likeType;
        String accessKey;
        public LikeViewHolder(View itemView) {
            super(itemView);
            userImage=(CircleImageView)itemView.findViewById(R.id.ivLikeUserImage);
            userName=(TextView)itemView.findViewById(R.id.tvLikeUserName);
            likeTag=(TextView)itemView.findViewById(R.id.tvLikeListTag);
        }
    }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no break after onBackPressed, so the home case falls through to the super call.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
