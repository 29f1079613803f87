/*
 * Serves as the account settings menu. Each of nine text entries opens its own screen through an
 * explicit intent with no extras. onCreate sets up the toolbar with a back arrow and registers
 * this activity as the click listener for every entry. onClick then maps the clicked view's id to
 * the screen it opens.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

public class UserProfileSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Switching on R.id values needs them to be compile-time constants, which holds in an app
     * module but not in a library module.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        // Each case builds a fresh intent and starts the screen; the settings screen stays
        // underneath on the back stack.
        switch (v.getId()) {
            case R.id.tvSettingPersonalInfo:
                intent = new Intent(this, UserProfileEditActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingTypeOfMedical:
                intent = new Intent(this, TypeOfMedicalEditActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingEduction:
                intent = new Intent(this, EductionListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingProfessional:
                intent = new Intent(this, ProfessionalBackListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingPrivatePractice:
                intent = new Intent(this, PrivatePracticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSetingContact:
                intent = new Intent(this, ContactNumberListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingBusiness:
                intent = new Intent(this, BusinessListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvSettingChangePass:
                intent = new Intent(this, ChangePasswordActivty.class);
                startActivity(intent);
                break;
            case R.id.tvSettingBlockUser:
                intent = new Intent(this, BlockUserActivity.class);
                startActivity(intent);
                break;
            // Ids without a case open nothing. Only the nine registered views call this method
            // anyway.
            default:
                break;
        }
    }

    /**
     * Must stay in step with the switch. A view left out here never reaches onClick, and a
     * registered view with no case does nothing.
     */
    private void setupClickListeners() {
        findViewById(R.id.tvSettingPersonalInfo).setOnClickListener(this);
        findViewById(R.id.tvSettingTypeOfMedical).setOnClickListener(this);
        findViewById(R.id.tvSettingEduction).setOnClickListener(this);
        findViewById(R.id.tvSettingProfessional).setOnClickListener(this);
        findViewById(R.id.tvSettingPrivatePractice).setOnClickListener(this);
        findViewById(R.id.tvSetingContact).setOnClickListener(this);
        findViewById(R.id.tvSettingBusiness).setOnClickListener(this);
        findViewById(R.id.tvSettingChangePass).setOnClickListener(this);
        findViewById(R.id.tvSettingBlockUser).setOnClickListener(this);
    }

    /**
     * setupClickListeners runs after setContentView, because findViewById needs the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_setting);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        // The title text view is set directly, since the built-in action bar title is turned off
        // below.
        toolbarTitle=findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Account Settings");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // Hides the built-in title so that only the nameOfToolbar text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupClickListeners();
    }


    Toolbar toolbar;
    TextView toolbarTitle;

    /**
     * The toolbar's back arrow arrives as android.R.id.home and acts as back. Every item still
     * goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
