/*
 * Shows the area-of-interest layout and opens EducationActivity when its next button is tapped.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltaro.sid.sayitdoc.R;

public class AreaOfInterestActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    /**
     * This does not check which view was clicked. Only the next button is registered, and this
     * activity stays on the back stack.
     */
    @Override
    public void onClick(View view) {

        //open education details activity
        startActivity(new Intent(this, EducationActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_area_of_interest);
        findViewById(R.id.btnAreaIntNext).setOnClickListener(this);
    }
}
