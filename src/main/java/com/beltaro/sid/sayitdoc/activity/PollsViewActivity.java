/*
 * Shows the results of one poll. onCreate sets up the toolbar and the views, then, if a network is
 * available, loadPolls sends the poll id and option from the launching intent together with the
 * stored access key. PollsViewCallback receives the reply along with this activity and the open
 * loading dialog. PollsAdapter draws one row per entry of pollOptions, so whatever fills that list
 * decides what appears. The fields are package-private, so same-package classes handed this
 * activity can read and set them.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.PollOption;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PollsViewActivity extends AppCompatActivity {
    Toolbar toolbar;
    SharedPreferences prefs;
    TextView toolbarTitle, questionText;
    RecyclerView pollsRecycler;
    PollsAdapter adapter;
    List<PollOption> polls, pollOptions;

    /**
     * Each call shows a new LoadingDialog and passes it to the callback; nothing in this method
     * dismisses it. The access key falls back to "" when the "userDetail" preferences lack it, and
     * a missing "poll_id" or "poll_opt" extra is passed as null.
     */
    private void loadPolls() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        ApiService service= ApiClientHolder.getRetrofit().create(ApiService.class);
        service.addPoll("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), getIntent().getStringExtra("poll_id"), getIntent().getStringExtra("poll_opt"))
                .enqueue(new PollsViewCallback(this, dialog));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls_view);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle= findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Polls");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same "userDetail" preferences file supplies "access_key" to every request sent from
        // these screens.
        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // initViews runs first so the lists and views are in place before any reply reaches the
        // callback.
        initViews();
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadPolls();
        } else {
            // When offline, no request is sent and the screen stays empty.
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    private void initViews() {
        polls = new ArrayList<>();
        pollOptions =new ArrayList<>();
        pollsRecycler= findViewById(R.id.rvPollsview);
        questionText= findViewById(R.id.tvPollsQestionview);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key, and the event is still passed to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.PollsViewHolder>{

        @Override
        public int getItemCount() {
            // The row count follows pollOptions, not polls.
            return pollOptions.size();
        }

        @Override
        public void onBindViewHolder(PollsViewHolder holder, int position) {
            // Every row shows the option layout and hides the poll layout, so a recycled row never
            // keeps the other state.
            holder.optionLayout.setVisibility(View.VISIBLE);
            holder.pollLayout.setVisibility(View.GONE);
            holder.percentBar.setMax(100);
            holder.titleText.setText(pollOptions.get(position).getOption());
            // getPer must be a whole-number string. "40" gives a secondary bar of 40 out of the
            // maximum of 100 and the label "40%", while "40.5" or null makes Integer.parseInt
            // throw.
            holder.percentBar.setSecondaryProgress(Integer.parseInt(pollOptions.get(position).getPer()));
            holder.percentText.setText(pollOptions.get(position).getPer()+"%");

        }

        @Override
        public PollsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_polls_layout, parent, false);
            return new PollsViewHolder(v);
        }

        public class PollsViewHolder extends RecyclerView.ViewHolder {
            LinearLayout  pollLayout, optionLayout;
            ProgressBar percentBar;
            TextView percentText, titleText;

            public PollsViewHolder(View itemView) {
                super(itemView);
                pollLayout = itemView.findViewById(R.id.llPolls);
                optionLayout = itemView.findViewById(R.id.llpols);
                percentBar = itemView.findViewById(R.id.pbPer);
                percentText = itemView.findViewById(R.id.tvPersntog);
                titleText = itemView.findViewById(R.id.tvTitle);
            }
        }
    }
}
