/*
 * Shows the Business List screen. onCreate sets up the toolbar and runs initViews, which opens the
 * user and business preferences, creates the empty lists and hooks up the create-page row. It then
 * loads the list only when NetworkUtils reports a connection. loadBusinesses and searchBusinesses
 * each show a LoadingDialog, build an ApiService from the shared Retrofit instance, and enqueue a
 * call whose callback is given this activity and the dialog. BusinessListAdapter draws one row per
 * entry in businesses and gives the avatar and name listeners that keep the row position.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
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

import app.model.BusinessInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessDetailsActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click handler for the create-page row that initViews registers.
 */
public class BusinessListActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView titleText;
    SharedPreferences userPreferences;
    SharedPreferences businessPreferences;
    /**
     * Both lists start empty; the adapter counts and binds only businesses.
     */
    List<BusinessInfo> allBusinesses;
    List<BusinessInfo> businesses;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    BusinessListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        titleText = findViewById(R.id.nameOfToolbar);
        titleText.setText("Business List");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initViews has to run before the network check, because loadBusinesses reads access_key
        // from userPreferences, which initViews opens.
        initViews();
        if (NetworkUtils.isOnline(this)) {
            loadBusinesses();
        } else {
            NetworkUtils.showNoConnection(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow behaves like the system back button, and the super method still supplies
        // the return value.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        // Only this row is routed to onClick, so the switch there has a single case.
        findViewById(R.id.llCreateBusinessPage).setOnClickListener(this);
        userPreferences = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        businessPreferences = getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
        allBusinesses = new ArrayList<>();
        businesses = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rvBusinessList);
    }

    private void loadBusinesses() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // access_key is read at call time. The list reply is handled asynchronously by
        // BusinessListCallback together with the dialog.
        apiService.getBusinessList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPreferences.getString("access_key", ""))
                .enqueue(new BusinessListCallback(this, loadingDialog));


    }

    /**
     * id is passed as the third argument of businessLogin, and the reply goes to
     * BusinessMembershipCallback with the dialog shown here.
     */
    void searchBusinesses(String id) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.businessLogin("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPreferences.getString("access_key", ""), id)
                .enqueue(new BusinessMembershipCallback(this, loadingDialog));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCreateBusinessPage:
                // finish() removes this screen after starting BusinessDetailsActivity, so it is
                // not left behind the new screen.
                startActivity(new Intent(this, BusinessDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }

    class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.BusinessViewHolder> {
        /**
         * Gives the row listeners, which receive the adapter, a way to reach the outer activity.
         */
        final BusinessListActivity activity = BusinessListActivity.this;

        @Override
        public int getItemCount() {
            // The row count follows businesses directly, so list changes appear only after the
            // adapter is notified.
            return businesses.size();
        }

        @Override
        public void onBindViewHolder(BusinessViewHolder holder, final int position) {
            // Only businesses with a photo start an image load; the others clear the avatar.
            if (businesses.get(position).getPhoto() != null) {
                com.squareup.picasso.Picasso.with(BusinessListActivity.this).load(businesses.get(position).getPhoto()).into(holder.avatarView);
            } else {
                // Rows are recycled, so an earlier load for a business with a photo has to be
                // cancelled, or it could finish on this cleared avatar.
                com.squareup.picasso.Picasso.with(BusinessListActivity.this).cancelRequest(holder.avatarView);
                holder.avatarView.setImageDrawable(null);
            }
            holder.nameView.setText(businesses.get(position).getBusinessName());
            // The avatar and the name get different listener types. Both store this position as an
            // index into businesses.
            holder.avatarView.setOnClickListener(new BusinessListClickListener(this, position));

            holder.nameView.setOnClickListener(new BusinessListItemClickListener(this, position));
        }

        @Override
        public BusinessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_business_list_layout, parent, false);
            return new BusinessViewHolder(view);
        }

        public class BusinessViewHolder extends RecyclerView.ViewHolder {
            CircleImageView avatarView;
            TextView nameView;

            public BusinessViewHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.ivBusinessLIstImage);
                nameView = itemView.findViewById(R.id.tvBusinessName);
            }
        }
    }
}
