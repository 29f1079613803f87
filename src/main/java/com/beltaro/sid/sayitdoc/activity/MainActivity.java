/*
 * Hosts the main screen: a bottom bar, a search view, two profile images, and one fragment
 * container, R.id.containerr. Tab select and reselect events go to BottomTabListener and
 * BottomTabSelectListener, and the search view and profile images have their own click listeners.
 * Fragments are added to or replace the contents of the container, and every such change goes on
 * the back stack. Each onResume requests badge counts with the stored access key, and
 * BadgeCountCallback handles the reply. Back handling keeps a HomeFragment underneath and needs
 * two presses on the lone home entry to leave.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import app.feed.HomeFragment;
import app.model.UserProfile;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.roughike.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    com.roughike.bottombar.BottomBarTab messageTab;
    ImageView profileImage;
    com.roughike.bottombar.BottomBarTab friendRequestTab;
    com.roughike.bottombar.BottomBarTab notificationTab;
    List<UserProfile> postList;
    BottomBar bottomBar;
    SharedPreferences prefs;
    SearchView searchView;
    ImageView userProfileImage;

    android.support.v4.app.Fragment currentFragment;
    String sessionId;
    private String cometChatAppId = "YOUR_COMETCHAT_APP_ID";
    private String cometChatAuthKey = "YOUR_COMETCHAT_LICENSE_KEY";
    private String userName, userId, userImage, userImageUrl;
    private ProgressBar loadingBar;
    private boolean firstLaunch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        friendRequestTab = bottomBar.getTabWithId(R.id.tab_friend_req);
        notificationTab = bottomBar.getTabWithId(R.id.tab_notification);
        messageTab = bottomBar.getTabWithId(R.id.ic_message);
        userProfileImage = (ImageView) findViewById(R.id.ivUserProfil);
        searchView = (SearchView) findViewById(R.id.searchView);
        profileImage = (ImageView) findViewById(R.id.ivUserProfile);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        postList = new ArrayList<>();
        prefs = getSharedPreferences("userDetail", MODE_PRIVATE);
        // These user fields come from the "userDetail" preferences and are empty strings when
        // missing.
        userId = prefs.getString("user_id", "");
        userName = prefs.getString("user_name", "");
        userImage = prefs.getString("user_image", "");
        userImageUrl = prefs.getString("user_image", "");
        userProfileImage.setOnClickListener(new MainPollsClickListener(this));
        profileImage.setOnClickListener(new OpenFragmentClickListener(this));
        searchView.setOnClickListener(new SearchOpenClickListener(this));

        setupBottomBarListeners();
        NetworkUtils.isNetworkAvailable(this);
    }

    private void setupBottomBarListeners() {
        bottomBar.setOnTabReselectListener(new BottomTabSelectListener(this));
        bottomBar.setOnTabSelectListener(new BottomTabListener(this));
    }

    /**
     * Puts the fragment into the container under the given tag and
     * adds the transaction to the back stack.
     *
     * @param fragment The new Fragment to show.
     * @param tag      The tag to register the fragment under.
     */
    public void addFragmentWithTag(android.support.v4.app.Fragment fragment, String tag) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add keeps the fragments already in the container beneath the new one, unlike
        // showFragment, which replaces them. Both transactions use an unnamed back-stack entry.
        transaction.add(R.id.containerr, fragment, tag);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    final void showFragment(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container holds, and the back-stack entry lets back bring
        // it back.
        transaction.replace(R.id.containerr, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Set true by the first back press while home is the only entry; the next such press exits.
     */
    Boolean exitPending = false;

    public android.support.v4.app.Fragment getCurrentFragment() {
        // The fragment manager returns the fragment most recently added to the container, so this
        // is the one on top.
        return getSupportFragmentManager().findFragmentById(R.id.containerr);
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof HomeFragment) {
            // A count of 1 means home is the only entry. For example, the first back press there
            // shows the toast and the second calls super.onBackPressed and then exits. With a
            // count of 0 or 2 or more, the activity finishes at once.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                try {
                    if (exitPending) {
                        super.onBackPressed();
                        // System.exit(0) ends the whole process, not just this activity.
                        System.exit(0);
                    } else {
                        exitPending = true;
                        Toast.makeText(this, "Touch again to exit", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        } else {
            // Back from any other fragment pops it, and adds a new HomeFragment under the "Home"
            // tag only when the fragment beneath is not a HomeFragment.
            getSupportFragmentManager().popBackStackImmediate();
            if (!(getCurrentFragment() instanceof HomeFragment)) {
                addFragmentWithTag(new HomeFragment(), "Home");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bootem_navigation, menu);
        MenuItem menuItem = menu.findItem(R.id.tab_home);
        FrameLayout rootView = (FrameLayout) menuItem.getActionView();
        return true;
    }

    /**
     * The counts reply is handled by BadgeCountCallback; the empty default is sent when no access
     * key is stored.
     */
    final void loadProfile() {
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiService.getCounts("YOUR_API_SECRET", prefs.getString("access_key", ""))
                .enqueue(new BadgeCountCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so the counts refresh each time
        // the screen returns.
        loadProfile();
    }
}
