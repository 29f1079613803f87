/*
 * Screen that only inflates the activity_home_dailog layout when created and adds no behavior of
 * its own.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltaro.sid.sayitdoc.R;

public class HomeDailogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_dailog);
    }
}
