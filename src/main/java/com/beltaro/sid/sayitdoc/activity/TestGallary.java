/*
 * Test screen that only shows the activity_test_gallary layout.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltaro.sid.sayitdoc.R;

public class TestGallary extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_gallary);
    }
}
