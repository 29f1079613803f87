/*
 * Screen that shows the user's saved contact number and lets them delete it. After the toolbar is
 * set up, initViews fetches the numbers if the device is online. The delete icon sends whatever
 * text the number TextView currently holds. Both requests carry the stored access key, show a
 * LoadingDialog, and pass it to ContactNumberCallback or ContactNumberDeleteCallback, which handle
 * the replies.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.model.ContactInfo;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactNumberListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView titleText;

    SharedPreferences userPrefs;

    TextView contactNumberText;

    int selectedPosition;

    /**
     * Created empty in initViews before the load request is started.
     */
    List<ContactInfo> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_number_list);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolBar);
        this.setSupportActionBar(toolbar);

        this.titleText = (TextView)this.findViewById(R.id.nameOfToolbar);
        this.titleText.setText("Contact Number");
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);

        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Preferences must be loaded before initViews, because initViews may start the load right
        // away and that load reads the access key.
        this.userPrefs = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);

        this.initViews();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        this.contacts = new ArrayList<>();
        this.contactNumberText = (TextView) this.findViewById(R.id.tvContactNumberList);

        this.findViewById(R.id.ivDelectContactList).setOnClickListener(this);

        // Only this initial load is guarded by the network check.
        if(NetworkUtils.isNetworkAvailable(this)) {
            this.loadContactNumbers();
        } else {
            NetworkUtils.showNoNetworkMessage(this);
        }
    }

    /**
     * The number sent is the current text of contactNumberText, so whatever that view shows at
     * click time is what the delete request names.
     */
    private void deleteContactNumber() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .deleteContactNumber(
                        "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        this.userPrefs.getString("access_key", ""),
                        this.contactNumberText.getText().toString()
                )
                .enqueue(new ContactNumberDeleteCallback(
                        this,
                        progressDialog
                ));

    }

    private void loadContactNumbers() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.showLoading();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getContactNumbers(
                        "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        this.userPrefs.getString("access_key", "")
                )
                .enqueue(new ContactNumberCallback(
                        this,
                        progressDialog
                ));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelectContactList:
                // This path does not check the network before sending, unlike the initial load.
                this.deleteContactNumber();
                break;
        }
    }
}
