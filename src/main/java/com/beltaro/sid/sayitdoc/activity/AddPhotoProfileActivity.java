/*
 * Lets the user pick or capture a square profile photo, preview it, and then upload it as a Base64
 * string or skip. ImagePickerActivity does the camera or gallery work and returns a Uri under
 * request code 100. onActivityResult scales that image to 200x200, encodes it into encodedImage
 * and previews it with Picasso. button2 is handled by PhotoProfileClickListener. Permission,
 * picker and settings helpers are package-visible for the listener classes. The upload and skip
 * buttons both call uploadPhoto with their own action word and whatever encodedImage holds at that
 * moment.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AddPhotoProfileActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    ImageView profileImage;
    Button uploadButton;
    /**
     * This stays null until a picked image is encoded, so upload or skip before any pick sends
     * null.
     */
    private String encodedImage;
    private String lastAction;
    String accessKey;

    /**
     * encodedImage and accessKey are read when the call is built, not when the image was chosen.
     */
    private void uploadPhoto(String action) {
        final LoadingDialog loadingDialog = new LoadingDialog(AddPhotoProfileActivity.this);
        loadingDialog.show();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .uploadProfilePhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", accessKey, action, encodedImage)
                .enqueue(new AddPhotoProfileCallback(this, loadingDialog));

    }

    private void showProfileImage(String path) {
        com.squareup.picasso.Picasso.with(this)
                .load(path)
                .into(this.profileImage);
    }

    /**
     * The picker is asked for option 0 with a locked 1:1 crop and a 1000x1000 bitmap cap. Its
     * result comes back to onActivityResult under code 100.
     */
    final void openCamera() {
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
     * This matches openCamera but uses option 1 and sets no size cap. The image is still reduced
     * to 200x200 in onActivityResult.
     */
    final void openGallery() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }


    /**
     * Opens this app's system details page so permissions can be granted there. Request code 101
     * has no branch in onActivityResult.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    final void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new AddPhotoPickerListener(this));
    }

    final void showSettingsDialog() {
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
     * Camera and storage permissions are requested together, and PhotoPermissionListener receives
     * the combined result.
     */
    void checkPermissions() {
        Dexter.withActivity(this)
                .withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PhotoPermissionListener(this)).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are handled. A cancelled pick, or a return from settings
        // with code 101, leaves the preview and encodedImage as they were.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");

                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    float density = getResources().getDisplayMetrics().density;
                    int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
                    // The image is scaled to a fixed 200x200, which keeps its shape only because
                    // the picker was asked for a 1:1 crop. PNG is lossless, so the quality value
                    // 80 is ignored.
                    Bitmap.createScaledBitmap(bitmap, 200, 200, true).compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
                    // Base64.DEFAULT wraps the output with line breaks, so the uploaded string
                    // contains newlines.
                    encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

                    // The preview loads the original Uri, not the scaled bitmap that was encoded.
                    showProfileImage(uri.toString());

                } catch (IOException e) {
                    e.printStackTrace();
                }


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPhotoUpload:
                lastAction = "next";
                uploadPhoto(lastAction);
                break;
            case R.id.btnPhotoSkip:
                lastAction = "skip";
                uploadPhoto(lastAction);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_photo_profile);
        accessKey = getIntent().getStringExtra("access_key");

        profileImage = findViewById(R.id.imageview);
        uploadButton = findViewById(R.id.button2);
        findViewById(R.id.btnPhotoUpload).setOnClickListener(this);
        findViewById(R.id.btnPhotoSkip).setOnClickListener(this);

        ImagePickerActivity.prepare(this);

       uploadButton.setOnClickListener(new PhotoProfileClickListener(this));


    }
}
