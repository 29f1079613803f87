/*
 * Lets the user choose types of medical professional and submits the chosen ids. onCreate reads
 * access_key from the intent, sets up the input and the next button, and fetches the available
 * types when online. The chosen types live in selectedTypes, which ChipAdapter shows as closable
 * chips. Pressing next checks the network and that the selection is not empty. It then joins the
 * ids with commas and sends them with the step value "next".
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.robertlevonyan.views.chip.Chip;

import app.model.MedicalProfessional;
import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.List;

public class TypeOfMedicalActivity extends AppCompatActivity implements View.OnClickListener {

    List<MedicalProfessional> typeList;
    /**
     * The source for both the chips and the submitted ids; ids are sent in the order of this list.
     */
    ArrayList<MedicalProfessional> selectedTypes = new ArrayList<>();
    ArrayAdapter<String> typeAdapter;
    AutoCompleteTextView typeInput;
    ChipAdapter chipAdapter;
    private String selectedText;
    /**
     * Rebuilt from the chosen ids on every submit; it is cleared first so repeated presses don't
     * pile up.
     */
    private String selectedNames = "";
    List<String> typeNames = new ArrayList<>();
    /**
     * Taken from the intent extra, not from shared preferences, and null if the extra is absent.
     */
    String accessKey;

    /**
     * Sends the comma-joined ids, the literal step "next" and the access key;
     * TypeOfMedicalEducationCallback receives the activity and the dialog.
     */
    private void submitTypes(String selectedText) {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        apiService.addMedicalProfessionalType(headerKey, accessKey, "next", selectedText)
                .enqueue(new TypeOfMedicalEducationCallback(this, dialog));
    }

    public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipViewHolder> {
        final TypeOfMedicalActivity activity = TypeOfMedicalActivity.this;

        @Override
        public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.movie_list_row, parent, false);

            return new ChipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChipViewHolder holder, int position) {

            // Names longer than 25 characters are cut to their first 24 plus "...", so a
            // 30-character name shows as 27 characters; a name of exactly 25 is shown whole.
            if (selectedTypes.get(position).getMedicalProfessional().length() > 25) {
                String parseText = selectedTypes.get(position).getMedicalProfessional().substring(0, 24) + "...";
                holder.chip.setChipText(parseText);
            } else
                holder.chip.setChipText(selectedTypes.get(position).getMedicalProfessional());

            // The position is fixed when the row is bound; the close listener also receives this
            // adapter.
            holder.chip.setOnCloseClickListener(new TypeOfMedicalChipRemoveListener(this, position));
        }

        @Override
        public int getItemCount() {
            return selectedTypes.size();
        }

        public class ChipViewHolder extends RecyclerView.ViewHolder {
            public Chip chip;

            public ChipViewHolder(View view) {
                super(view);
                chip = (Chip) view.findViewById(R.id.chip);
            }
        }
    }

    /**
     * typeList starts empty, and the activity's own onClick handles the next button.
     */
    private void initViews() {

        typeList = new ArrayList<>();
        typeInput = findViewById(R.id.actTypeOfMedical);
        findViewById(R.id.btnTypeMedicalNext).setOnClickListener(this);

    }

    private void fetchTypes() {

        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.showLoading();

        String headerKey = "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB";
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);

        // TypeOfMedicalLoadCallback receives this activity and the loading dialog.
        apiService.getMedicalProfessionals(headerKey)
                .enqueue(new TypeOfMedicalLoadCallback(this, dialog));
    }

    private void submit() {

        if (NetworkUtils.isNetworkAvailable(this)) {
            // An empty selection shows a snackbar and sends nothing.
            if (selectedTypes.size() == 0) {

                Snackbar snackbar = Snackbar.make(typeInput, "Select Type Of Medical !!", Snackbar.LENGTH_LONG);
                // The snackbar background is black with white text.
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorwhite));
                snackbar.show();
            } else {

                selectedNames = "";
                // With chosen ids 3 and 7, the loop builds "3,7,". The check above ensures there
                // is at least one comma to strip.
                for (int i = 0; i < selectedTypes.size(); i++) {
                    selectedNames = selectedNames+selectedTypes.get(i).getId()+",";
                }
                // ids without the trailing comma
                selectedText = selectedNames.substring(0, selectedNames.length() - 1);
                submitTypes(selectedText);
            }
        } else {
            NetworkUtils.showNoNetwork(this);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the next button leads to a submit.
        if (v.getId() == R.id.btnTypeMedicalNext) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_medical);

        Intent intent= getIntent();
        accessKey = intent.getStringExtra("access_key");

        initViews();

        if (NetworkUtils.isNetworkAvailable(this)) {
            // The type list is loaded only when the network is available; otherwise a notice is
            // shown.
            fetchTypes();
        } else {
            NetworkUtils.showNoNetwork(TypeOfMedicalActivity.this);
        }
    }
}
