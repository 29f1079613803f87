/*
 * Shows the signed-in user's education entries in a vertical RecyclerView. onCreate sets up the
 * toolbar and reads the "userDetail" preferences. If a network is available it calls
 * loadEducations; otherwise NetworkUtils shows its no-network message and the list stays empty.
 * Both network methods show their own LoadingDialog and enqueue a Retrofit call with the stored
 * access_key, passing this activity and that dialog to the callback. Rows are drawn only from
 * adapterItems.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.Education;
import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's education entries, with add on the screen and edit and delete on each row.
 * EductionListCallback fills the list; EductionListRefreshCallback reloads it after a delete.
 */
public class EductionListActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recyclerView;
    ImageView addButton;
    LinearLayoutManager layoutManager;
    /**
     * "userDetail" preferences. They supply access_key to every request, so they must be read
     * before either network method runs.
     */
    SharedPreferences preferences;
    EducationAdapter adapter;
    /**
     * Holds the entries apart from the list the adapter binds from.
     */
    List<Education> educationItems;
    /**
     * The only list EducationAdapter reads, both for row content and for the item count.
     */
    List<Education> adapterItems;

    /**
     * Deletes the entry with the given id. A new dialog is made for each call, so the refresh
     * callback dismisses the one that belongs to this request.
     */
    void deleteUserResponse(String id) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.deleteEducation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), id)
                .enqueue(new EductionListRefreshCallback(this, dialog));
    }

    /**
     * Fetches the full list. It uses a fresh dialog each time, just as the delete path does.
     */
    final void loadEducations() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getEducationList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""))
                .enqueue(new EductionListCallback(this, dialog));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduction_list);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Education");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before loadEducations below, which takes access_key from it.
        preferences = getSharedPreferences("userDetail", Context.MODE_PRIVATE);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Both lists exist before the request is enqueued, so the callbacks never find them null.
        educationItems = new ArrayList<>();
        adapterItems = new ArrayList<>();
        recyclerView = findViewById(R.id.rvEductionList);
        addButton = findViewById(R.id.ivAddEduction);

        if (NetworkUtils.isNetworkAvailable(this)) {
            loadEducations();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
        // Set even when offline, so adding still works without a loaded list.
        addButton.setOnClickListener(new EductionAddClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows are read from adapterItems at bind time.
     */
    class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {
        /**
         * Activity reference that the row listeners use to reach this screen.
         */
        final EductionListActivity activity = EductionListActivity.this;

        @Override
        public EducationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_eduction_list, parent, false);
            return new EducationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EducationViewHolder holder, int position) {
            // Each row starts with a bullet, e.g. "• <degree> at <college>" from getGraName() and
            // getCollege().
            holder.collegeView.setText("\u2022 " + adapterItems.get(position).getGraName() + " at " + adapterItems.get(position).getCollege());
            holder.yearView.setText(" " + adapterItems.get(position).getStart() + " - " + adapterItems.get(position).getEnd());
            holder.addressView.setText(" " + adapterItems.get(position).getAddress());
            // Both listeners capture the position at bind time. If rows shift without a rebind,
            // that position can point at a different entry.
            holder.editButton.setOnClickListener(new EductionEditClickListener(this, position));
            holder.deleteButton.setOnClickListener(new EductionDeleteClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // An empty adapterItems shows no rows.
            return adapterItems.size();
        }

        public class EducationViewHolder extends RecyclerView.ViewHolder {
            TextView collegeView, yearView, addressView;
            ImageView editButton, deleteButton;

            public EducationViewHolder(View itemView) {
                super(itemView);
                collegeView = itemView.findViewById(R.id.tvEductionClg);
                yearView = itemView.findViewById(R.id.tvEducationYear);
                addressView = itemView.findViewById(R.id.tvEductionAddress);
                editButton = itemView.findViewById(R.id.ivEducationEdit);
                deleteButton = itemView.findViewById(R.id.ivEducationDelete);
            }
        }
    }
}
