/*
 * Member search screen. Text typed into the search field goes to SearchTextWatcher; search posts a
 * term with the saved access key, and SearchResponseCallback receives the reply. Results are held
 * in two lists, allItems and filteredItems. The inner SearchAdapter shows only filteredItems, so
 * whatever fills that list decides what appears. A no-internet layout with a retry link sits
 * beside the result list, and SearchRetryClickListener toggles between the two.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.MemberInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends android.support.v7.app.AppCompatActivity {

    Toolbar toolbar;
    EditText searchEditText;
    RecyclerView recyclerView;
    SearchAdapter searchAdapter;
    LinearLayoutManager layoutManager;
    TextView noResultText;
    TextView tryAgainText;
    LinearLayout internetLayout;
    /**
     * Both lists start empty in initViews. Nothing in this class adds items to them.
     */
    List<MemberInfo> allItems;
    List<MemberInfo> filteredItems;
    SharedPreferences userPrefs;

    void search(String searchTerm) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // The access key is read from preferences on every search, so a key saved after the screen
        // opened is still used. If no key is stored, an empty string is sent.
        service.search("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", this.userPrefs.getString("access_key", ""), searchTerm)
                .enqueue(new SearchResponseCallback(this));
    }

    private void initViews() {
        this.allItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        // Assigned before the text watcher is attached at the end of this method. It must be set
        // before search runs.
        this.userPrefs = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView = (RecyclerView) findViewById(R.id.rvSearch);
        this.noResultText = findViewById(R.id.noProdlistFoundSearch);
        this.internetLayout = findViewById(R.id.internetLayout);
        this.tryAgainText = findViewById(R.id.tryAgain);
        this.searchEditText = (EditText) findViewById(R.id.edittext_search_user_name);
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.toolbar = findViewById(R.id.toolBar_search_product_store);
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        // Registered after initViews because it relies on tryAgainText, which initViews finds.
        this.tryAgainText.setOnClickListener(new SearchRetryClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back. The event is still passed on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
        final SearchActivity activity = SearchActivity.this;
        public class SearchViewHolder extends RecyclerView.ViewHolder {
            ImageView searchImage;
            TextView titleText;
            TextView subtitleText;
            /**
             * Role of the item last bound to this holder.
             */
            int itemType;

            public SearchViewHolder(View itemView) {
                super(itemView);
                this.searchImage = itemView.findViewById(R.id.ivSearchImage);
                this.titleText = itemView.findViewById(R.id.tvsearch);
                this.subtitleText = itemView.findViewById(R.id.tvUsertag);
            }
        }

        @Override
        public int getItemCount() {
            // Counts filteredItems, not allItems. After that list changes, the adapter must be
            // notified before the view updates.
            return filteredItems.size();
        }

        @Override
        public void onBindViewHolder(SearchViewHolder holder, int position) {
            holder.titleText.setText(filteredItems.get(position).getName());
            // The role text must be a decimal integer, or parseInt throws NumberFormatException
            // and binding fails. Role 1 shows the member's tag, and role 2 shows the fixed label
            // "Business Page". Any other value leaves subtitleText as it was.
            holder.itemType = Integer.parseInt(filteredItems.get(position).getRole());
            if (holder.itemType == 1) {
                holder.subtitleText.setText(filteredItems.get(position).getUserTag());
            } else if (holder.itemType == 2) {
                holder.subtitleText.setText("Business Page");
            }
            // With no photo, the image view of a recycled holder is cleared.
            if (filteredItems.get(position).getProfilePhoto() != null) {
                com.squareup.picasso.Picasso.with(SearchActivity.this).load(filteredItems.get(position).getProfilePhoto()).into(holder.searchImage);
            } else {
                // The request is cancelled first, so a load still pending from an earlier binding
                // cannot fill this view after it has been cleared.
                com.squareup.picasso.Picasso.with(SearchActivity.this).cancelRequest(holder.searchImage);
                holder.searchImage.setImageDrawable(null);
            }
            // Both listeners capture the position at bind time. The image and the title each get
            // their own listener.
            holder.searchImage.setOnClickListener(new SearchResultClickListener(this, holder, position));
            holder.titleText.setOnClickListener(new SearchItemClickListener(this, holder, position));
        }

        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_search_layout, parent, false);
            return new SearchViewHolder(view);
        }
    }
}
