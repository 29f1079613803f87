/*
 * Shows the Blocked List screen. onCreate sets up the toolbar with a back arrow and opens the
 * "userDetail" preferences, then calls initViews. initViews creates the empty lists and calls
 * loadBlockedUsers only when NetworkUtils reports a connection. Both network methods show a
 * LoadingDialog, build an ApiService from the shared Retrofit instance, and enqueue the call with
 * a callback object that is given this activity and the dialog. BlockedUsersAdapter draws one row
 * per entry in blockedUsers and gives each row listeners that keep its position.
 * UnblockConfirmListener calls unblockUser with the chosen row's key.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BlockUserActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView titleText;
    SharedPreferences preferences;
    RecyclerView recyclerView;
    /**
     * Both lists start empty in initViews; the adapter reads only blockedUsers, so the rows come
     * from that list alone.
     */
    List<UserInfo> userList;
    List<UserInfo> blockedUsers;
    LinearLayoutManager layoutManager;
    BlockedUsersAdapter adapter;
    TextView totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, or the toolbar and text lookups
        // below return null.
        setContentView(R.layout.activity_block_user);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        titleText = findViewById(R.id.nameOfToolbar);
        titleText.setText("Blocked List");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The toolbar's own title is hidden so that only titleText shows the heading. The
        // home-as-up flag makes the back arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This has to be assigned before initViews, because loadBlockedUsers reads access_key from
        // it when the device is online.
        preferences = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        initViews();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow behaves like the system back button, and the call still falls through to
        // the super method for its return value.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the lists first, then chooses the load path. When offline, only the no-connection
     * notice is shown and the lists stay empty.
     */
    final void initViews() {
        userList = new ArrayList<>();
        blockedUsers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rvBlockedList);
        totalText = findViewById(R.id.tvBlockUserTotal);
        if (NetworkUtils.isOnline(this)) {
            loadBlockedUsers();

        } else {

            NetworkUtils.showNoConnection(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void loadBlockedUsers() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // access_key is read from preferences each time this runs. The reply arrives
        // asynchronously in BlockUserLoadCallback, which is handed the dialog shown above.
        apiService.getBlockedFriends("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""))
                .enqueue(new BlockUserLoadCallback(this, loadingDialog));

    }

    /**
     * The key comes from blockedUsers via getSendAccessKey in UnblockConfirmListener. It is sent
     * through removeFriendRequest, and the reply goes to BlockUserCallback.
     */
    void unblockUser(String key) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), key)
                .enqueue(new BlockUserCallback(this, loadingDialog));


    }

    class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.BlockedUserViewHolder> {
        // outer activity, reached by the row listeners
        final BlockUserActivity activity = BlockUserActivity.this;

        @Override
        public int getItemCount() {
            // The row count follows blockedUsers directly, so changes to that list appear only
            // after the adapter is notified.
            return blockedUsers.size();

        }

        @Override
        public void onBindViewHolder(final BlockedUserViewHolder holder, final int position) {

            holder.nameView.setText(blockedUsers.get(position).getName());
            // Only rows with a photo start an image load; the others clear the avatar.
            if (blockedUsers.get(position).getProfilePhoto() != null) {
                com.squareup.picasso.RequestCreator table = com.squareup.picasso.Picasso.with(BlockUserActivity.this).load(blockedUsers.get(position).getProfilePhoto());
                // The doctor drawable shows while the photo loads.
                table.placeholder(R.drawable.ms_doctor);
                table.into(holder.avatarView);
            } else {
                // Rows are recycled, so a load started earlier for a row with a photo could
                // otherwise finish on this avatar after it has been cleared.
                com.squareup.picasso.Picasso.with(BlockUserActivity.this).cancelRequest(holder.avatarView);
                holder.avatarView.setImageDrawable(null);
            }
            // The button, the avatar and the name each get their own listener type. All three
            // store the position bound here, so they act on that index of blockedUsers.
            holder.unblockButton.setOnClickListener(new BlockUserItemClickListener(this, position));
            holder.avatarView.setOnClickListener(new UnblockClickListener(this, position));

            holder.nameView.setOnClickListener(new BlockUserNameUnblockClickListener(this, position));
        }

        @Override
        public BlockedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_block_user_layout, parent, false);
            return new BlockedUserViewHolder(view);
        }

        public class BlockedUserViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarView;
            TextView nameView;
            Button unblockButton;

            public BlockedUserViewHolder(View itemView) {
                super(itemView);

                avatarView = itemView.findViewById(R.id.ivblockImage);
                nameView = itemView.findViewById(R.id.tvblockUserName);
                unblockButton = itemView.findViewById(R.id.btnblockuser);
            }
        }
    }
}
