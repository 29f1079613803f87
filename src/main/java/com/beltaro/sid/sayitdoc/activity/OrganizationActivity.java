/*
 * Shows the activity_organization layout and nothing else; no views are looked up and no listeners
 * are attached.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltaro.sid.sayitdoc.R;

public class OrganizationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
    }
}
