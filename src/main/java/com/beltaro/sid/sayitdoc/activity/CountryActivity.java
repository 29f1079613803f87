/*
 * Single-step screen whose only action moves forward: tapping next opens EducationActivity, and
 * this activity stays on the back stack.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beltaro.sid.sayitdoc.R;

public class CountryActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        this.findViewById(R.id.btnCountryNext).setOnClickListener(this);
    }

    /**
     * The view id is not checked, so any view using this listener moves on; only btnCountryNext is
     * registered.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, EducationActivity.class));
    }
}
