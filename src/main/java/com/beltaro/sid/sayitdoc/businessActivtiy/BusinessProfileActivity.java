/*
 * Shows one business page, opened with a business key and a user_tag extra. The tag builds either
 * a visitor view, with four scrollable tabs and the edit icons and follow button hidden, or an
 * owner view, with three fixed tabs and the edit icons shown. A profile fragment fills the
 * container. Editing a photo first asks for camera and storage permission through Dexter listener
 * classes that receive this activity, and the picker methods return with request code 100 for the
 * profile image or 101 for the cover. onActivityResult scales the picked image, Base64-encodes it
 * as PNG, uploads it and previews the local copy, and every network call shows a loading dialog
 * that its callback receives.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.karumi.dexter.Dexter;

import app.business.ui.BusinessProfileFragment;
import app.network.ApiClientHolder;
import app.network.ApiService;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BusinessProfileActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    TextView titleText;
    ImageView coverImage,coverEditIcon, profileImageView, profileEditIcon;
    TextView nameText, occupationText;
    Button friendStatusButton;
    TabLayout tabLayout;
    /**
     * Last Base64 image produced in onActivityResult, for either the profile or the cover.
     */
    private String encodedImage;
    int pendingFlag;
    SharedPreferences businessPrefs;
    SharedPreferences userPrefs;
    /**
     * Key of the business being shown, taken from the launching intent in onCreate before
     * setupViews runs; null if the extra is absent.
     */
    String businessAccessKey;
    /**
     * Signed-in user's key, read in onCreate.
     */
    private String accessKey;
    String userTag;
    /**
     * Sends the user key read fresh from preferences together with the business key passed in.
     */
    void followBusiness(final String businessAccessKey) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .addBusinessFollow("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), businessAccessKey)
                .enqueue(new FollowResultCallback(this, loadingDialog));
    }
    private void setupViews() {
        coverImage=findViewById(R.id.ivBussinesCoverImageProfile);
        coverEditIcon=findViewById(R.id.ivBCoverImageChange);

        friendStatusButton=findViewById(R.id.btnBFriendStatus);
        profileImageView=findViewById(R.id.ivBussinesImageProfile);
        profileEditIcon=findViewById(R.id.ivBUserProfileChange);
        nameText=findViewById(R.id.tvBussinessCompanyName);
        occupationText=findViewById(R.id.tvBussinessProfilerOcuption);

        coverEditIcon.setOnClickListener(this);
        profileEditIcon.setOnClickListener(this);



        // The launching intent must supply user_tag, since the equals checks below are called on
        // it.
        userTag=getIntent().getStringExtra("user_tag");

        // Created before the tabs, with the business key read in onCreate; showFragment adds no
        // back-stack entry.
        showFragment(new BusinessProfileFragment(businessAccessKey,userTag));

        // Any tag other than these two leaves the tab layout empty and the icons at their layout
        // defaults.
        if (userTag.equals("user_tag"))
        {
            // Visitor view: four tabs in scrollable mode, with the follow-status button and both
            // edit icons hidden.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            friendStatusButton.setVisibility(View.GONE);
            coverEditIcon.setVisibility(View.GONE);
            profileEditIcon.setVisibility(View.GONE);
            tabLayout.addTab(tabLayout.newTab().setText("Profile"));

            tabLayout.addTab(tabLayout.newTab().setText("Timeline"));

            tabLayout.addTab(tabLayout.newTab().setText("Followers"));

            tabLayout.addTab(tabLayout.newTab().setText("Employees"));

            tabLayout.setOnTabSelectedListener(new ProfileTabSelectedListener(this));

        }
        else if (userTag.equals("business_tag"))
        {
            coverEditIcon.setVisibility(View.VISIBLE);
            profileEditIcon.setVisibility(View.VISIBLE);
            // Owner view: three tabs in fixed mode, and tab changes go to a different listener
            // class than the visitor view.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addTab(tabLayout.newTab().setText("Profile"));

            tabLayout.addTab(tabLayout.newTab().setText("Followers"));

            tabLayout.addTab(tabLayout.newTab().setText("Employees"));

            tabLayout.setOnTabSelectedListener(new ProfileTabChangeListener(this));

        }
    }
    final void loadBusinessDetails() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getBusinessDetails("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",userPrefs.getString("access_key",""), businessAccessKey)
                .enqueue(new ProfileLoadCallback(this, loadingDialog));
    }
    /**
     * Picasso loads asynchronously; here it gets the local content URI of the picked image, not a
     * server address.
     */
    private void loadProfileImage(String imageUrl) {
        Picasso.with(this)
                .load(imageUrl)
                .into(profileImageView);
    }
    private void loadCoverImage(String imageUrl) {
        Picasso.with(this)
                .load(imageUrl)
                .into(coverImage);
    }
    /**
     * Only the business key accompanies the image, not the user key.
     */
    private void uploadProfileImage(String encodedImage) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .uploadBusinessPhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", businessAccessKey, encodedImage)
                .enqueue(new ProfileActionRetryCallback(this, loadingDialog));
    }
    /**
     * Same two permissions as the cover request; only the listener class differs, which is what
     * separates the profile path from the cover path.
     */
    private void requestProfilePermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new ProfileStoragePermissionListener(this)).check();
    }
    private void requestCoverPermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new ProfileCameraPermissionListener(this)).check();
    }
    /**
     * Picker option 0 for the profile: aspect locked at 1:1, output capped at 1000 by 1000, result
     * returned under request 100.
     */
    final void openProfileImagePicker() {
        Intent intent = new Intent(this,ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        //set image picker to lock aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        //set image picker aspect ratio
        intent.putExtra("aspect_ratio_x",1);
        intent.putExtra("aspect_ratio_Y",1);
        //set image picker maximum resolution
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width",1000);
        intent.putExtra("max_height",1000);
        startActivityForResult(intent, 100);
    }
    /**
     * Picker option 0 for the cover: aspect locked at 5:3, output capped at 1000 by 500, result
     * returned under request 101.
     */
    final void openCoverImagePicker() {
        Intent intent = new Intent(this,ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 5);
        intent.putExtra("aspect_ratio_Y", 3);
        //set image picker maximum resolution
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width",1000);
        intent.putExtra("max_height",500);
        startActivityForResult(intent, 101);
    }
    /**
     * Picker option 1 with a square crop and no size cap; shares request 100 with the profile
     * path.
     */
    final void openProfileGalleryPicker() {
        Intent intent = new Intent(this,ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }
    /**
     * Picker option 1 with a 5:3 crop and no size cap; shares request 101 with the cover path.
     */
    final void openCoverGalleryPicker() {
        Intent intent = new Intent(this,ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 5);
        intent.putExtra("aspect_ratio_Y", 3);
        startActivityForResult(intent, 101);
    }
    /**
     * Opens this app's system details page from a package URI. It reuses request code 101, and
     * onActivityResult acts on that code only when the result is RESULT_OK.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
    /**
     * Opens the picker's source chooser; the profile and cover variants differ only in the
     * listener handed over.
     */
    final void chooseProfileImageSource() {
        ImagePickerActivity.open(this, new ProfileGalleryPickerListener(this));
    }
    final void chooseCoverImageSource() {
        ImagePickerActivity.open(this, new ProfileImagePickerListener(this));
    }
    /**
     * Both permission dialogs use the same title and message. The positive button closes the
     * dialog and opens app settings, and the negative one just closes it.
     */
    final void showPermissionRationaleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Replaces the container contents without a back-stack entry, so back does not undo it.
     */
    void showFragment(Fragment fragment){
        FragmentTransaction fragtr =getSupportFragmentManager().beginTransaction();
        fragtr.replace(R.id.fragment_container,fragment);
        fragtr.commit();


    }
    private void uploadCoverImage(String encodedImage) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .uploadBusinessCoverPhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",businessAccessKey,encodedImage)
                .enqueue(new ProfileActionCallback (this, loadingDialog));
    }
    /**
     * Uses the signed-in user's key from preferences with the given business id.
     */
    final void unfollowBusiness(String businessId) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .removeBusinessFollow("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",userPrefs.getString("access_key",""), businessId)
                .enqueue(new UnfollowResultCallback(this, loadingDialog));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request 100 comes from the profile pickers.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {

                // The picker returns the image location in the path extra.
                Uri uri = intent.getParcelableExtra("path");
                Bitmap bitmap = null;
                try {
                    // Loads the full-size image through the content resolver; an IOException here
                    // skips both the upload and the preview.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    float density = getResources().getDisplayMetrics().density;
                    Display display = getWindowManager().getDefaultDisplay();
                    int widthPixels = display.getWidth();
                    // The square profile image is scaled to 200 by 200 pixels; the 5:3 cover below
                    // keeps its ratio at a height of 200.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    // PNG is lossless, so the quality value 80 does not change the output.
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
                    // Base64.DEFAULT inserts line breaks into the encoded text, and it is sent as
                    // is.
                    encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    uploadProfileImage(encodedImage);
                    // The preview uses the local URI, so it appears without waiting for the upload
                    // reply.
                    loadProfileImage(uri.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {

                Uri uri = intent.getParcelableExtra("path");
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    float density = getResources().getDisplayMetrics().density;
                    Display display = getWindowManager().getDefaultDisplay();
                    int widthPixels = display.getWidth();
                    // Keeps the ratio at a height of 200. For example, a 1000 by 600 pick gives
                    // 1000*200/600 = 333 (integer division), so the result is 333 by 200.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 200 / bitmap.getHeight(), 200, true);
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
                    encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    uploadCoverImage(encodedImage);
                    loadCoverImage(uri.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        // Only the two edit icons register this listener, in setupViews; each starts its own
        // permission request.
        switch (view.getId()) {

            case R.id.ivBCoverImageChange:
                requestCoverPermissions();
                break;
            case R.id.ivBUserProfileChange:
                requestProfilePermissions();
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile);
        toolbar =findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        titleText = findViewById(R.id.nameOfToolbar);
        titleText.setText("Business Page");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        // Hides the toolbar's built-in title in favour of the custom text view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tabLayout=findViewById(R.id.TabBusinessProfile);
        userPrefs = getSharedPreferences("userDetail",MODE_PRIVATE);
        businessPrefs=getSharedPreferences("BusinessDetail",MODE_PRIVATE);
        accessKey=userPrefs.getString("access_key","");
        // Read before setupViews, which passes it to the fragment.
        businessAccessKey = getIntent().getStringExtra("busi_access_key");
        setupViews();
        if (NetworkUtils.isOnline(this)) {
            loadBusinessDetails();
        } else {
            NetworkUtils.showNoInternetDialog(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the call still falls through to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }
}
