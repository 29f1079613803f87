/*
 * Poll screen. onCreate sets up the toolbar, reads the userDetail preferences and creates empty
 * lists in initViews. If the device is online, it then asks getPollNotifications for the polls and
 * hands the reply to PollsCallback along with a LoadingDialog. The inner PollsAdapter draws one
 * row per entry of displayedPolls. Each row has a radio button whose click goes to
 * PollOptionClickListener with the row's position.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.model.PollOption;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class PollsActivity extends AppCompatActivity {
    PollsActivity.PollsAdapter adapter;
    SharedPreferences userPrefs;

    List<PollOption> pollList;
    /**
     * The adapter reads only displayedPolls, never pollList.
     */
    List<PollOption> displayedPolls;

    TextView questionText;
    RecyclerView pollsRecyclerView;
    String selectedOption;

    Toolbar toolbar;
    TextView titleText;

    private void loadPolls() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // An absent access_key is sent as an empty string.
        apiService.getPollNotifications("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",userPrefs.getString("access_key", ""))
                .enqueue(new PollsCallback(this, loadingDialog));
    }

    private void initViews() {
        // Both lists start empty here, and onCreate runs this before loadPolls, so they exist
        // before the request is made.
        pollList   = new ArrayList<>();
        displayedPolls   = new ArrayList<>();

        pollsRecyclerView = (RecyclerView) findViewById(R.id.rvPolls);
        questionText    = (TextView) findViewById(R.id.tvPollsQestion);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polls);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        titleText = (TextView) findViewById(R.id.nameOfToolbar);
        titleText.setText("Polls");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        initViews();

        // When offline, no request is made and both lists stay empty.
        if(NetworkUtils.isNetworkAvailable(this)) {
            loadPolls();
        }else{
            NetworkUtils.showNoConnection(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class PollsAdapter extends RecyclerView.Adapter<PollsAdapter.PollViewHolder> {
        /**
         * Refers to the enclosing activity instance; PollOptionClickListener receives the adapter
         * itself in onBindViewHolder.
         */
        final PollsActivity activity = PollsActivity.this;


        @Override
        public int getItemCount() {
            // An empty displayedPolls gives zero rows.
            return displayedPolls.size();
        }

        @Override
        public void onBindViewHolder(PollsAdapter.PollViewHolder holder,   int position) {
            // Each row shows one option's text on its single radio button.
            holder.radioButton.setText(displayedPolls.get(position).getOption());
            // A new listener is set on every bind, so a recycled row keeps no listener or position
            // from its previous item.
            holder.radioButton.setOnClickListener(new PollOptionClickListener(this, position));
        }

        @Override
        public PollsAdapter.PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_polls_layout, parent, false);
            return new PollsAdapter.PollViewHolder(view);
        }

        /**
         * Finds each view of raw_polls_layout once, when the row is created, so binding needs no
         * lookups; onBindViewHolder uses only radioButton.
         */
        public class PollViewHolder extends RecyclerView.ViewHolder {
            LinearLayout optionsLayout;
            TextView titleText;
            RadioGroup radioGroup;
            RadioButton radioButton;

            ProgressBar progressBar;

            LinearLayout pollLayout;
            LinearLayout resultLayout;

            TextView percentText;


            public PollViewHolder(View view) {

                super(view);

                optionsLayout = (LinearLayout) view.findViewById(R.id.llpooo);
                titleText = (TextView) view.findViewById(R.id.tvTitle);
                radioGroup = (RadioGroup) view.findViewById(R.id.rg);
                radioButton = (RadioButton) view.findViewById(R.id.rbPolls);

                progressBar = (ProgressBar) view.findViewById(R.id.pbPer);

                pollLayout   = (LinearLayout)view.findViewById(R.id.llPolls);
                resultLayout   = (LinearLayout)view.findViewById(R.id.llpols);

                percentText = (TextView) view.findViewById(R.id.tvPersntog);

            }
        }
    }
}
