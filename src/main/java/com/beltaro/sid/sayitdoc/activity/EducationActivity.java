/*
 * Collects one education entry (institution, degree, year range and location) and posts it to the
 * server with the action "next" or "skip". On start it reads the access key from the launching
 * intent, binds the views and fills the start-year spinner with the last seventy years. If a
 * network is available it also requests the degree list. Choosing a start year is handled by
 * EducationYearSpinnerListener. The location field gets suggestions through SuggestionAdapter and
 * its EducationFilter, and getPlacePredictions is a static Places autocomplete query that returns
 * plain description strings. Each network call shows a LoadingDialog and hands it to its callback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.Toast;

import app.model.Degree;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.EducationYearListAdapter;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    String accessKey;
    private AutoCompleteTextView autoCompleteTextView;
    EditText et_eClgUniv;
    String educationId;
    Spinner spDegree;
    Spinner spEFromYear;
    Spinner spEToYear;
    List<Degree> degreeList;
    List<Degree> institutionList;
    String lastAction;
    String selectPrompt = "Select";
    String presentLabel = "Present";
    int selectedYear;
    ArrayList<String> displayItems = new ArrayList();
    ArrayList<String> suggestionNames = new ArrayList();
    ArrayList<String> yearList = new ArrayList();
    int yearPosition;

    /**
     * Count and items come from the adapter's own suggestions list, not from ArrayAdapter's
     * storage, so that list must be set before the view asks for a count. Each getFilter call
     * returns a new EducationFilter built on this adapter.
     */
    class SuggestionAdapter extends ArrayAdapter implements Filterable {
        ArrayList suggestions;

        public SuggestionAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return this.suggestions.size();
        }

        @Override
        public String getItem(int index) {
            // String.valueOf turns each stored element into text; onItemClick later relies on the
            // item being a String when it casts it.
            return String.valueOf(this.suggestions.get(index));
        }

        @Override
        public Filter getFilter() {
            return new EducationFilter(this);
        }
    }

    // Queries the Places autocomplete service and returns the description of each prediction
    @SuppressLint({"LongLogTag"})
    public static ArrayList getPlacePredictions(String input) {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The host comes from the "places.base.url" system property when set, falling back to
            // the Maps host. The query asks for JSON limited to one country component, and the
            // input is URL-encoded as UTF-8 so spaces and accented letters survive.
            conn = (HttpURLConnection) new URL(System.getProperty("places.base.url", "https://maps.googleapis.com/") + "maps/api/place/autocomplete/json?key=YOUR_PLACES_API_KEY&components=country:gr" + ("&input=" + URLEncoder.encode(input, "utf8"))).openConnection();
            InputStreamReader reader = new InputStreamReader(conn.getInputStream());
            // The whole reply is read in chunks of up to 1024 chars until read returns -1. For
            // example, a 2500-char reply arrives as 1024, 1024 and 452 chars.
            char[] buff = new char[1024];
            while (true) {
                int read = reader.read(buff);
                if (read == -1) {
                    break;
                }
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Log.e("Google Places Autocomplete", "Error processing Places API URL", e);
            return null;
        } catch (IOException e) {
            Log.e("Google Places Autocomplete", "Error connecting to Places API", e);
            return null;
        } finally {
            // The connection is closed in finally, so it is released on success and on both early
            // returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
        // If the JSON cannot be parsed or has no "predictions" array, resultList stays null. If a
        // later element lacks "description", the descriptions read up to that point are returned.
        ArrayList resultList = null;
        try {
            JSONArray predsJsonArray = new JSONObject(jsonResults.toString()).getJSONArray("predictions");
            resultList = new ArrayList(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============================================================");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e2) {
            Log.e("Google Places Autocomplete", "Cannot process JSON results", e2);
        }
        return resultList;
    }

    /**
     * Form values are read at the moment of the call, and each year spinner is sent as the text of
     * its selected item. The dialog shown here is handed to EducationSaveCallback.
     */
    private void submitEducation(String actionType) {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).addEducation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", actionType, this.accessKey, this.et_eClgUniv.getText().toString(), this.educationId, this.spEFromYear.getSelectedItem().toString(), this.spEToYear.getSelectedItem().toString(), this.autoCompleteTextView.getText().toString()).enqueue(new EducationSaveCallback(this, progressDialog));
    }

    private void initViews() {
        this.spDegree = (Spinner) findViewById(R.id.spDegree);
        this.et_eClgUniv = (EditText) findViewById(R.id.etEClgUnivercity);
        this.spEFromYear = (Spinner) findViewById(R.id.spEFromYear);
        this.spEToYear = (Spinner) findViewById(R.id.spEToyear);
        this.autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.actLocation);
        findViewById(R.id.btnEduNext).setOnClickListener(this);
        findViewById(R.id.btnESkip).setOnClickListener(this);
        this.institutionList = new ArrayList();
        // Calendar field 1 is Calendar.YEAR. The loop adds seventy entries, from the current year
        // down to 69 years earlier, newest first.
        int startYear = Calendar.getInstance().get(1);
        for (int year = startYear; year > startYear - 70; year--) {
            this.yearList.add(Integer.toString(year));
        }
        this.spEFromYear.setAdapter(new EducationYearListAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.yearList, this.selectPrompt));
        this.spEFromYear.setOnItemSelectedListener(new EducationYearSpinnerListener(this, startYear));
        // Without a network the degree list is not requested and NetworkUtils shows its notice
        // instead; nothing in this class retries later.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadDegrees();
        } else {
            NetworkUtils.showNoInternet(this);
        }
    }

    private void loadDegrees() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class).getDegreeList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP").enqueue(new EducationFetchCallback(this, progressDialog));
    }

    private void onNextClicked() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // lastAction is set before the request is sent, so it already holds the action when
            // the callback runs.
            this.lastAction = "next";
            submitEducation("next");
            return;
        }
        NetworkUtils.showNoInternet(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip submits at once, without the network check that Next performs.
            case R.id.btnESkip:
                this.lastAction = "skip";
                submitEducation("skip");
                return;
            case R.id.btnEduNext:
                onNextClicked();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        // The access key must come with the launching intent; submitEducation sends whatever is
        // found here, including null.
        this.accessKey = getIntent().getStringExtra("access_key");
        // initViews must run first, because it assigns autoCompleteTextView, which the next two
        // lines use.
        initViews();
        this.autoCompleteTextView.setAdapter(new SuggestionAdapter(this, R.layout.list_item));
        this.autoCompleteTextView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Shows the chosen suggestion as a short toast. The cast relies on the adapter returning
        // Strings.
        Toast.makeText(this, (String) adapterView.getItemAtPosition(position), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts like back, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
