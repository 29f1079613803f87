/*
 * Shows the FAQ screen, whose only behaviour is its toolbar. A custom title view replaces the
 * action bar title, and the up arrow acts as back.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

/**
 * The FAQ screen opened from the menu. No endpoint serves questions, so it holds only its toolbar
 * with the back arrow.
 */
public class FAqActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("FAQ");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The title is drawn in the layout's own TextView, so the built-in action bar title is
        // turned off to keep two titles from showing.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home because setDisplayHomeAsUpEnabled is on, and
        // it is routed to onBackPressed so it closes this screen. The super call still runs for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
