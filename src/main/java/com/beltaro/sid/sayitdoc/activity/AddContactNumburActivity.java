/*
 * Lets the user enter a contact number and request an OTP for it. onCreate sets up a toolbar with
 * a back arrow and opens the "userDetail" preferences. The send button calls sendOtp, which posts
 * the typed number with the action "add" and the stored access key, and hands a LoadingDialog to
 * AddContactNumberCallback.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

public class AddContactNumburActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    EditText contactNumberInput;
    SharedPreferences preferences;
    Toolbar toolbar;
    TextView toolbarTitle;

    private void initViews() {
        findViewById(R.id.btnsendOtp).setOnClickListener(this);
        contactNumberInput = (EditText) findViewById(R.id.etContactNumber);

    }

    private void sendOtp() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // The access key falls back to an empty string when none is stored. The number is sent
        // exactly as typed, with no check here.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .addContactNumber("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), "add", contactNumberInput.getText().toString())
                .enqueue(new AddContactNumberCallback(this, loadingDialog));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnsendOtp:
                sendOtp();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_contact_numbur);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolBar);
        this.toolbarTitle = (TextView) this.findViewById(R.id.nameOfToolbar);
        this.toolbarTitle.setText("Add Contact Number");
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // sendOtp reads these preferences on each click, so the access key is looked up at send
        // time, not at startup.
        this.preferences = getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        initViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id triggers the back action. Every item, this one included, still falls
        // through to the superclass handler.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
