/*
 * Shows a user profile screen, either the signed-in user's own or someone else's, decided by
 * comparing the "access_key" stored in the "userDetail" preferences with the "send_accesskey"
 * intent extra. onCreate sets up the toolbar, then initViews builds three tabs, shows a
 * ProfileFragment and requests the friend status, and finally the profile details are requested.
 * Every server request follows one pattern: show a LoadingDialog, create ApiService from
 * ApiClientHolder's Retrofit, and enqueue the call with a callback object given this activity and
 * the dialog. Changing a photo goes from a change-icon click through a Dexter permission check and
 * ImagePickerActivity to onActivityResult, which shrinks, PNG-encodes and Base64-encodes the
 * image, uploads it and previews the picked file. Request code 100 marks the profile photo and 101
 * the cover.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.ProfileFragment;
import app.model.UserProfile;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; initViews registers it only on the profile and cover change
 * icons.
 */
public class MyProfileActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    TextView toolbarTitle, userNameText, occupationText;
    ImageView coverImageView, profileImageView, coverChangeView, profileChangeView;
    Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * myAccessKey is the signed-in user's key from preferences ("" when absent); profileAccessKey
     * is the key of the profile being shown, taken from the launching intent, and is null if that
     * extra is missing.
     */
    String myAccessKey, profileAccessKey;
    /**
     * Holds the latest Base64 image string built in onActivityResult for either upload.
     */
    private String encodedImage;
    SharedPreferences prefs;
    int unusedCounter = 0;
    ImageView unusedImageView;
    LinearLayout containerLayout;

    Button secondaryButton, thirdButton, fourthButton;
    Button friendStatusButton;
    android.support.design.widget.BottomSheetDialog tabListener;
    List<UserProfile> userList;

    private void fetchProfileDetails(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), accessKey).enqueue(new ActivityProfileCallback(this, progressDialog));
    }

    /**
     * Package-private so other classes in this package can call it; the reply goes to
     * MyProfileLoadCallback together with the dialog shown here.
     */
    void blockUser(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.blockFriend("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), accessKey).enqueue(new MyProfileLoadCallback(this, progressDialog));
    }

    /**
     * Replaces whatever occupies R.id.fragment_container; commit() schedules the change rather
     * than applying it at once. Package-private so classes in this package can swap the content.
     */
    void showFragment(android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        toolbar = findViewById(R.id.toolBar);
        // setSupportActionBar must come before the getSupportActionBar() calls below, which would
        // otherwise return null.
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.nameOfToolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // The built-in title is hidden because the title text goes into the custom nameOfToolbar
        // TextView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be read before initViews and every request below, since each of them takes the
        // signed-in key from prefs or from myAccessKey.
        prefs = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        myAccessKey = prefs.getString("access_key", "");
        // If the extra is missing this is null, and equals(null) in the checks below is false, so
        // the screen is treated as another user's profile.
        profileAccessKey = getIntent().getStringExtra("send_accesskey");

        if (myAccessKey.equals(profileAccessKey)) {
            toolbarTitle.setText("My Profile");
        } else {
            // For a "tolbar_name" value N the title becomes "N's Profile"; a missing extra is
            // concatenated as "null".
            toolbarTitle.setText(getIntent().getStringExtra("tolbar_name") + "'s Profile");
        }
        // Must follow the key assignments, since initViews compares them and starts
        // loadProfileData with both. It must also precede the visibility changes below, which use
        // the views it looks up.
        initViews();

        // When offline nothing is requested here; initViews has already made the same connectivity
        // check and shown the same warning.
        if (NetworkUtils.isConnected(this)) {
            if (myAccessKey.equals(profileAccessKey)) {
                // Own profile: the friend status button is hidden while the photo change icons
                // stay visible.
                loadProfileStatus(myAccessKey);
                friendStatusButton.setVisibility(View.GONE);
            } else {
                // Another user's profile: the change icons are hidden, so onClick can only be
                // reached on the own profile.
                coverChangeView.setVisibility(View.GONE);
                profileChangeView.setVisibility(View.GONE);
                loadProfileStatus(profileAccessKey);
            }
        } else {
            NetworkUtils.showNoInternet(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        // Every item, handled or not, is still passed to super, whose result is returned.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sends the Base64 profile image with the signed-in key and the literal "next" step value;
     * ProfileUpdateCallback receives the reply.
     */
    private void updateProfileImage(String imageBase64) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.uploadProfilePhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), "next", imageBase64).enqueue(new ProfileUpdateCallback(this, progressDialog));
    }

    /**
     * Cover counterpart of updateProfileImage. It takes the key from myAccessKey rather than
     * rereading prefs; both hold the value read in onCreate.
     */
    private void sendNextStep(String coverImage) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.uploadProfileCoverPhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", myAccessKey, "next", coverImage).enqueue(new ProfileSaveCallback(this, progressDialog));
    }

    /**
     * sendFriendRequest, acceptFriendRequest and rejectFriendRequest share the request pattern and
     * differ only in endpoint and callback class. They are package-private so other classes in
     * this package can call them with a profile key.
     */
    final void sendFriendRequest(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.sendFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), accessKey).enqueue(new FriendStatusCallback(this, progressDialog));

    }

    final void acceptFriendRequest(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.confirmFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), accessKey).enqueue(new AddFriendCallback(this, progressDialog));
    }

    final void rejectFriendRequest(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), accessKey).enqueue(new MyProfileFriendCallback(this, progressDialog));
    }

    /**
     * Requests personal information with the viewed profile's key as the second argument and the
     * signed-in key as the third; ActivityProfileCallback handles the reply.
     */
    private void loadProfileStatus(String accessKey) {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", accessKey, prefs.getString("access_key", "")).enqueue(new ActivityProfileCallback(this, progressDialog));
    }

    /**
     * Picasso loads asynchronously, so the picked file appears while the upload is still running.
     * The preview is the picked file itself, not the scaled copy that was uploaded.
     */
    private void loadProfileImage(String imageProf) {
        com.squareup.picasso.Picasso.with(this).load(imageProf).into(profileImageView);
    }

    private void loadCoverImage(String imageProf) {
        com.squareup.picasso.Picasso.with(this).load(imageProf).into(coverImageView);
    }

    /**
     * Both permission requests ask for CAMERA and WRITE_EXTERNAL_STORAGE. Only the listener class
     * differs, and that is what separates the profile-photo flow from the cover flow.
     */
    private void requestProfilePhotoPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionsCheckListener(this)).check();
    }

    private void requestCoverPhotoPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionsListener(this)).check();
    }

    /**
     * Requests the friend status between the signed-in user and the viewed profile, so both key
     * fields must already be set; ProfileLoadCallback handles the reply.
     */
    final void loadProfileData() {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiService apiInterface = ApiClientHolder.getRetrofit().create(ApiService.class);
        apiInterface.getFriendStatus("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", myAccessKey, profileAccessKey).enqueue(new ProfileLoadCallback(this, progressDialog));
    }

    private void initViews() {
        userList = new ArrayList<>();
        friendStatusButton = findViewById(R.id.btnFriendStatus);
        coverImageView = findViewById(R.id.ivCoverImageProfile);
        profileImageView = findViewById(R.id.ivImageProfile);
        userNameText = findViewById(R.id.tvUserName);
        occupationText = findViewById(R.id.tvProfilerOcuption);
        tabLayout = findViewById(R.id.TabProfile);
        coverChangeView = findViewById(R.id.ivCoverImageChange);
        profileChangeView = findViewById(R.id.ivUserProfileChange);
        // Only these two views use this activity as click listener, matching the two cases in
        // onClick.
        profileChangeView.setOnClickListener(this);
        coverChangeView.setOnClickListener(this);
        // Tabs are added in the order Profile, Friends, Timeline, giving positions 0, 1 and 2.
        TabLayout.Tab tabFirst = tabLayout.newTab();
        tabFirst.setText("Profile");
        tabLayout.addTab(tabFirst);

        TabLayout.Tab tabSecond = tabLayout.newTab();
        tabSecond.setText("Friends");
        tabLayout.addTab(tabSecond);

        TabLayout.Tab tabTimeline = tabLayout.newTab();
        tabTimeline.setText("Timeline");
        tabLayout.addTab(tabTimeline);

        // Either branch creates the fragment for the key of the profile being viewed, because both
        // keys are equal in the first branch.
        if (myAccessKey.equals(profileAccessKey)) {
            showFragment(new ProfileFragment(myAccessKey));
        } else {
            showFragment(new ProfileFragment(profileAccessKey));
        }

        // The listener is attached only after the tabs exist, so the selection of the first tab
        // made by addTab does not reach it; the Profile fragment was already shown directly above.
        tabLayout.setOnTabSelectedListener(new MyProfileTabListener(this));
        if (NetworkUtils.isConnected(this)) {
            // The friend status is requested here, before onCreate requests the profile details.
            loadProfileData();
        } else {
            NetworkUtils.showNoInternet(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each icon starts its own permission check; what happens next depends on the listener
            // handed to Dexter.
            case R.id.ivUserProfileChange:
                requestProfilePhotoPermission();
                break;
            case R.id.ivCoverImageChange:
                requestCoverPhotoPermission();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen. It only warns when offline and
        // does not retry any request.
        if (!NetworkUtils.isConnected(this)) {
            NetworkUtils.showNoInternet(this);
        }
    }

    /**
     * Both camera entry points open the picker chooser; only the listener class tells the profile
     * case from the cover case.
     */
    final void openProfileCamera() {
        ImagePickerActivity.showPicker(this, new MyProfileImagePickerListener(this));
    }

    final void openCoverCamera() {
        ImagePickerActivity.showPicker(this, new ProfileImagePickerListener(this));
    }

    /**
     * Option 1 with a locked 1:1 crop; request code 100 routes the result to the profile branch of
     * onActivityResult.
     */
    final void openProfileGallery() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }

    /**
     * Same as openProfileGallery, but with a 5:3 crop and request code 101, which is the cover
     * branch.
     */
    final void openCoverGallery() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 5);
        intent.putExtra("aspect_ratio_Y", 3);
        startActivityForResult(intent, 101);
    }

    /**
     * Option 0 with a 1:1 crop capped at 1000 by 1000 pixels, returned under code 100.
     */
    final void openProfilePicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, 100);
    }

    /**
     * Option 0 with a 5:3 crop capped at 1000 by 500 pixels, returned under code 101.
     */
    final void openCoverPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 5);
        intent.putExtra("aspect_ratio_Y", 3);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 500);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        Bitmap bmp;
        // Any other request code is ignored. A result other than RESULT_OK returns before data is
        // read, so a cancelled pick with null data is never dereferenced.
        switch (requestCode) {
            case 100:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The picker returns the chosen image as a Uri in the "path" extra.
                uri = data.getParcelableExtra("path");
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    float densityMultiplier = this.getResources().getDisplayMetrics().density;
                    int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                    // Forced to 200 by 200 pixels whatever the source size. A 1:1 crop keeps this
                    // undistorted; for example, 1000x1000 shrinks evenly by a factor of five.
                    bmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                    // PNG is lossless, so Android ignores the quality value 80 here.
                    bmp.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    // Base64.DEFAULT inserts line breaks into the output; the string is also kept
                    // in encodedImage.
                    encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    // The upload starts before the local preview, and both run only if reading and
                    // scaling succeeded.
                    updateProfileImage(encodedImage);
                    // showing the picked image
                    loadProfileImage(uri.toString());
                } catch (IOException e) {
                    // On an IOException while reading the image, only the stack trace is printed:
                    // there is no upload and no preview.
                    e.printStackTrace();
                }
                break;
            case 101:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                uri = data.getParcelableExtra("path");
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    float densityMultiplier = this.getResources().getDisplayMetrics().density;
                    int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                    // Scaled to a height of 200 keeping its aspect ratio, then encoded as in the
                    // profile case before being sent with sendNextStep.
                    bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * 200 / bmp.getHeight(), 200, true);
                    bmp.compress(Bitmap.CompressFormat.PNG, 80, baos);
                    encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    // The cover upload goes through sendNextStep and ProfileSaveCallback.
                    sendNextStep(encodedImage);
                    // showing the picked image
                    loadCoverImage(uri.toString());
                } catch (IOException e) {
                    // As in the profile case, a read failure skips both the upload and the
                    // preview.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both permission dialogs show the same title, message and buttons. "Go to settings" closes
     * the dialog and opens this app's system details page, while Cancel only closes it. Both are
     * package-private so other classes here can show them.
     */
    final void showPermissionRationaleDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    final void showPermissionSettingsDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Builds a package: URI from this app's own package name, so the settings screen opens on this
     * app's details.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
