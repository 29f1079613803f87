/*
 * Activity where a business user picks a profile photo and uploads it. The pick button asks Dexter
 * for camera and storage permissions. The camera or gallery picker returns through
 * onActivityResult with request code 100, where the image is scaled to 200x200, PNG-compressed and
 * kept as a Base64 string. The upload button sends that string with the "busi_access_key" read
 * from the "BusinessDetail" preferences, and BusinessSignInCallback handles the reply. pickImage,
 * showPermissionDialog and the two picker openers are package-visible, so classes outside this one
 * can call them.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.ImagePickerActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BusinessUserPhotoUpload extends AppCompatActivity implements View.OnClickListener {
    /**
     * Private "BusinessDetail" preferences, the source of the business access key sent with the
     * upload.
     */
    SharedPreferences prefs;
    ImageView profileImage;
    /**
     * Stays null until a picked image has been processed. uploadPhoto sends whatever value it
     * holds at the moment of the click.
     */
    private String imageBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_user_photo_upload);
        initViews();
    }

    private void initViews()
    {
        prefs= getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);



        profileImage=findViewById(R.id.ivBusinessUserImageUpdate);


        findViewById(R.id.btnUploadBusiness).setOnClickListener(this);
        findViewById(R.id.btnBusinessPhotoUpload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.btnUploadBusiness:
                requestPermissions();
                break;
        
            case R.id.btnBusinessPhotoUpload:
                uploadPhoto();
               break;
        }
    }
    private void requestPermissions() {
        // Both permissions are requested in one check, and the outcome goes to a
        // PhotoPermissionListener bound to this activity.
        Dexter.withActivity(this)
                .withPermissions(

                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PhotoPermissionListener(this))
                .check();
    }



    final void pickImage() {
        // The PhotoPickerCallback receives this activity, so the option the user chooses can come
        // back here.
        ImagePickerActivity.showImagePickerOptions(this, new  PhotoPickerCallback(this));

    }



    private void displayImage(String imagePath) {
        // Shows the picked image from its original URI, not the 200x200 copy that is uploaded.
        com.squareup.picasso.Picasso.with(this)
                .load(imagePath)
                .into(profileImage);
    }


    final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        // The dialog closes before the settings screen opens, so it is gone when the user comes
        // back.
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });

        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's name points the settings screen at this app's own
        // details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // onActivityResult handles only request code 100, so returning from settings with code 101
        // changes nothing here.
        startActivityForResult(intent, 101);
    }

    final void openCameraPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        // Apart from the size cap below, option 0 here versus 1 in openGalleryPicker is the only
        // difference between the two picker requests.
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        // Only the camera path caps the bitmap at 1000x1000. Both paths are scaled to 200x200
        // afterwards anyway.
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, 100);
    }


    final void openGalleryPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        // Uses the same request code 100 as the camera path, so one branch in onActivityResult
        // handles both.
        startActivityForResult(intent, 100);
    }
    private void uploadPhoto() {
        // The dialog is handed to BusinessSignInCallback so the reply can dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        ApiClientHolder.getRetrofit()
                .create(ApiService.class)
                .uploadBusinessImage("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        prefs.getString("busi_access_key",""),
                        imageBase64)
                .enqueue(new BusinessSignInCallback(this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks are processed; a cancelled pick leaves imageBase64 and the preview
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picker returns the image location as a Uri in the "path" extra.
            Uri uri = data.getParcelableExtra("path");
            try {
                // Loads the full-size bitmap from the content resolver before it is scaled down.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                float factor = getResources().getDisplayMetrics().density;
                int canvas_width = getWindowManager().getDefaultDisplay().getWidth();
                options.inSampleSize = 6;
                // scale to 200x200 and keep it Base64-encoded for the upload
                Bitmap bp1 = Bitmap.createScaledBitmap(bitmap,200,200,true);
                // PNG is lossless, so Android ignores the quality value 80. For example, a
                // 1000x1000 camera image becomes a 200x200 PNG.
                boolean success = bp1.compress(Bitmap.CompressFormat.PNG, 80, stream);
                byte[] byteArray = stream.toByteArray();

                // Base64.DEFAULT inserts line breaks every 76 characters, and these are part of
                // the string that is sent.
                imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                displayImage(uri.toString());

            } catch (IOException e) {
                // If loading fails, the error is only logged; imageBase64 keeps its earlier value
                // and no preview is shown.
                e.printStackTrace();
            }
        }
    }
}
