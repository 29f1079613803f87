/*
 * Test screen with a start button and a progress bar. onCreate inflates the layout, runs initChat
 * and then passes button clicks to TestChatClickListener, which receives this activity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ProgressBar;

import com.beltaro.sid.sayitdoc.R;

public class TestCaht extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    private String appId = "YOUR_APP_ID";
    private String apiKey = "YOUR_API_KEY";


    private String userId = "demo_user";
    private String userName = "demo_user";
    private boolean autoLogin = true;
    Button startButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_caht);

        startButton = (Button) findViewById(R.id.btn);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        // initChat runs before the listener is set, so no click can reach the activity before it.
        initChat();

        startButton.setOnClickListener(new TestChatClickListener(this));


    }

    private void initChat() {

    }

    /**
     * Package-visible, so other classes in this package, such as the click listener, can call it.
     */
    final void startChat() {

    }
}
