/*
 * Lists the user's private practices and lets each one be edited or deleted. initViews loads the
 * list for the stored access key when online and wires the add icon to
 * PrivatePracticeAddClickListener. List replies go to PrivatePracticeListCallback and delete
 * replies to PrivatePracticeActionCallback, each given this activity and a loading dialog.
 * PrivatePracticeAdapter draws one row per entry of practices and gives every row delete and edit
 * listeners that know the adapter and the row position.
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
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Clinic;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivatePracticeListActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView practiceRecycler;
    ImageView addButton;
    /**
     * The adapter reads only practices; both lists start empty in initViews.
     */
    List<Clinic> allPractices, practices;
    LinearLayoutManager layoutManager;
    PrivatePracticeAdapter adapter;
    SharedPreferences prefs;

    /**
     * Package-private so that listeners outside the class can call it with a practice id; each
     * call shows its own dialog and hands the reply to PrivatePracticeActionCallback.
     */
    void deletePractice(String practiceId) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();

        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.deletePrivatePractice("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), practiceId)
                .enqueue(new PrivatePracticeActionCallback(this, dialog));
    }

    /**
     * Needs prefs to be set first, since it reads the access key; a missing key is sent as "".
     */
    final void loadPractices() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getPrivatePractices("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""))
                .enqueue(new PrivatePracticeListCallback(this, dialog));
    }

    private void initViews() {
        layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        allPractices = new ArrayList<>();
        practices = new ArrayList<>();
        practiceRecycler= findViewById(R.id.rvPrivatePractice1);
        addButton= findViewById(R.id.ivPrivatePractiveAdd);
        // The first load starts as soon as the views are found; when offline, the list stays
        // empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadPractices();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
        // The add icon is wired whether or not a network is available.
        addButton.setOnClickListener(new PrivatePracticeAddClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_practice_list);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle= findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Private Practice Details");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // initViews comes after prefs is assigned because it may call loadPractices, which reads
        // prefs.
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class PrivatePracticeAdapter extends RecyclerView.Adapter<PrivatePracticeAdapter.PrivatePracticeViewHolder> {
        /**
         * Gives listeners built with the adapter a way back to the enclosing activity.
         */
        final PrivatePracticeListActivity activity = PrivatePracticeListActivity.this;

        @Override
        public int getItemCount() {
            // The count follows practices, so rows change only when that list changes and the
            // adapter is notified.
            return practices.size();

        }

        @Override
        public void onBindViewHolder(PrivatePracticeViewHolder holder, int position) {
            // Prefixes the clinic name with a bullet character and a space.
            holder.clinicText.setText("\u2022 "+practices.get(position).getClinic());
            holder.addressText.setText(practices.get(position).getAddress());
            holder.websiteText.setText(practices.get(position).getWebsite());
            holder.descriptionText.setText("Description: "+practices.get(position).getDescription());
            // The listeners capture position when the row is bound, so after practices changes the
            // rows must be rebound for each position to point at the right entry.
            holder.deleteButton.setOnClickListener(new PrivatePracticeDeleteClickListener(this,position));
            holder.editButton.setOnClickListener(new PrivatePracticeEditClickListener(this, position));

        }

        @Override
        public PrivatePracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.raw_private_practice_layout, parent, false);
            return new PrivatePracticeViewHolder(v);

        }

        public class PrivatePracticeViewHolder extends RecyclerView.ViewHolder {
            TextView clinicText, addressText, websiteText, descriptionText;
            ImageView editButton, deleteButton;

            public PrivatePracticeViewHolder(View itemView) {
                super(itemView);
                clinicText = itemView.findViewById(R.id.tvPrivatePracticeClinic);
                addressText = itemView.findViewById(R.id.tvPrivatePracticeAddress);
                websiteText = itemView.findViewById(R.id.tvPrivatePracticeWebsite);
                descriptionText = itemView.findViewById(R.id.tvPrivatePracticeDescri);
                editButton = itemView.findViewById(R.id.ivPrivatePracticeEdit);
                deleteButton = itemView.findViewById(R.id.ivPrivatePracticeDelete);
            }
        }
    }
}
