/*
 * Lets the user edit their medical professional types. On create it reads the userDetail
 * preferences and wires the views. When online, it starts two requests, one for the full type list
 * and one for the user's current types, each with its own loading dialog and callback class.
 * selectedTypes is drawn as closable chips by MedicalTypeAdapter. The update button joins the
 * selected ids with commas and posts them with the stored access key.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import app.model.MedicalProfessional;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.robertlevonyan.views.chip.Chip;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so the update button's clicks arrive in onClick below.
 */
public class TypeOfMedicalEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in setupViews and read directly by MedicalTypeAdapter, so the adapter must be
     * notified after it changes for the chips to update.
     */
    List<MedicalProfessional> selectedTypes;
    RecyclerView chipRecycler;
    AutoCompleteTextView typeInput;
    Button updateButton;
    /**
     * Scratch string rebuilt on every update click and reset to empty before each build.
     */
    private String joinedIds = "";
    List<MedicalProfessional> allTypes;
    List<String> suggestions = new ArrayList<>();
    ArrayAdapter<String> suggestionAdapter;
    /**
     * Comma-separated ids with no trailing comma; for example, ids 3 and 7 give "3,7".
     */
    private String idList;
    SharedPreferences prefs;
    /**
     * Read once in onCreate. The request methods read the preference again instead of using this
     * field.
     */
    private String accessKey;
    MedicalTypeAdapter chipAdapter;

    /**
     * Shows a loading dialog and posts the ids. The dialog goes to ResponseCallback, since nothing
     * here closes it.
     */
    private void submitTypes(String selectedIds) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService api = ApiClientHolder.getRetrofit().create(ApiService.class);
        String token = prefs.getString("access_key", "");
        api.addMedicalProfessionalType("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", token, "next", selectedIds)
                .enqueue(new ResponseCallback(this, dialog));
    }

    /**
     * Requests the types already saved for this user, identified by the stored access key. The
     * reply and the dialog go to TypeOfMedicalListCallback.
     */
    private void loadSelectedTypes() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();
        ApiService api = ApiClientHolder.getRetrofit().create(ApiService.class);
        api.getMedicalProfessionalUsers("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""))
                .enqueue(new TypeOfMedicalListCallback(this, dialog));
    }

    /**
     * onCreate calls this before any request, so selectedTypes and the views exist before a reply
     * can arrive.
     */
    private void setupViews() {
        selectedTypes = new ArrayList<>();
        chipRecycler = findViewById(R.id.rvUpdate);
        // A one-column grid places one chip per row.
        chipRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        typeInput = findViewById(R.id.actTypeOfMedicalUpdate);
        updateButton = findViewById(R.id.btnTypeOfUpdate);
        findViewById(R.id.btnTypeOfUpdate).setOnClickListener(this);
        // Choosing a suggestion from the autocomplete is handled by
        // TypeOfMedicalItemClickListener.
        typeInput.setOnItemClickListener(new TypeOfMedicalItemClickListener(this));
    }

    /**
     * Requests the full list of types without the access key. The reply goes to
     * TypeOfMedicalAutoCompleteCallback.
     */
    private void fetchMedicalTypes() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getMedicalProfessionals("U0sANLA5EMBmZRW8QQlbhVHDVCSwP")
                .enqueue(new TypeOfMedicalAutoCompleteCallback(this, progressDialog));
    }

    /**
     * Binds the outer selectedTypes list to chip rows. The adapter keeps no list of its own, so
     * its item count always follows that list.
     */
    class MedicalTypeAdapter extends RecyclerView.Adapter<MedicalTypeAdapter.ChipViewHolder> {
        final TypeOfMedicalEditActivity activity = TypeOfMedicalEditActivity.this;

        public class ChipViewHolder extends RecyclerView.ViewHolder {
            public Chip chip;

            public ChipViewHolder(View itemView) {
                super(itemView);
                chip = itemView.findViewById(R.id.chip);
            }
        }

        @Override
        public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_row, parent, false);
            return new ChipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChipViewHolder holder, final int position) {
            // Names longer than 25 characters become their first 24 plus "..."; for example, a
            // 30-character name shows as 27 characters. Names of 25 characters or fewer show in
            // full.
            if (selectedTypes.get(position).getMedicalProfessional().length() > 25) {
                String str = selectedTypes.get(position).getMedicalProfessional().substring(0, 24) + "...";
                holder.chip.setChipText(str);
            } else {
                holder.chip.setChipText(selectedTypes.get(position).getMedicalProfessional());
            }
            // The position is fixed when the row is bound. If items move without the row being
            // rebound, the listener keeps the old index.
            holder.chip.setOnCloseClickListener(new ChipCloseListener(this, position));
        }

        @Override
        public int getItemCount() {
            return selectedTypes.size();
        }
    }

    /**
     * Checks the network first, then requires at least one selection. With none selected, it shows
     * a snackbar and sends nothing.
     */
    private void onUpdateClicked() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (selectedTypes.size() == 0) {

                Snackbar snackbar = Snackbar.make(
                        typeInput, "Select Type Of Medical !!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else {
                // Reset so that ids from an earlier click are not carried over.
                joinedIds = "";

                // Each id is followed by a comma; ids 3 and 7 give "3,7,". The size check above
                // guarantees at least one comma, so the trim below never gets a negative end
                // index.
                for (int i = 0; i < selectedTypes.size(); i++) {
                    joinedIds = joinedIds + selectedTypes.get(i).getId() + ",";
                }
                // drop the trailing comma
                idList = joinedIds.substring(0, joinedIds.length() - 1);
                submitTypes(idList);
            }
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * Only the update button registers this listener; the id check ignores any other view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTypeOfUpdate) {
            onUpdateClicked();
        }
    }

    /**
     * Order matters: prefs must be set before the requests, because loadSelectedTypes reads the
     * access key from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_medical_edit);


        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        toolbarTitle=findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Update Type Of Medical");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The built-in title is hidden, and the nameOfToolbar text view serves as the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        accessKey = prefs.getString("access_key", "");

        setupViews();

        // When offline, no request is made and both the suggestions and the chip list stay empty.
        if (NetworkUtils.isNetworkAvailable(this)) {
            fetchMedicalTypes();

            // The two requests run at the same time with separate loading dialogs, so their
            // replies may arrive in either order.
            loadSelectedTypes();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    Toolbar toolbar;
    TextView toolbarTitle;

    /**
     * The toolbar's back arrow arrives as android.R.id.home and acts as back. Every item is still
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
