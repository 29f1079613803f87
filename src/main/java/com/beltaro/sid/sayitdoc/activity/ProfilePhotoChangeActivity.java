/*
 * Lets the user pick or capture a new profile photo and upload it. onCreate asks for camera
 * permission if it is missing, then opens a non-cancelable chooser whose
 * ProfilePhotoChoiceListener leads to openCamera or openGallery. onActivityResult turns the
 * returned image into a Base64 string in encodedImage and shows it in the preview. The save button
 * uploads that string with the "next" action and the stored access key, and
 * ProfilePhotoUploadCallback handles the reply.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.network.ApiClientHolder;
import app.network.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ProfilePhotoChangeActivity extends AppCompatActivity implements View.OnClickListener {
	ImageView photoView;
	Toolbar toolbar;
	TextView toolbarTitle;
	SharedPreferences preferences;
	/**
	 * Stays null until a gallery pick or camera capture succeeds; each later success replaces it.
	 */
	private String encodedImage;

	final void openCamera() {
		// Request code 0 marks camera results in onActivityResult.
		startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
	}

	/**
	 * Asks for the camera whenever it is not yet granted. Request code 1 is the one checked in
	 * onRequestPermissionsResult.
	 */
	private void requestCameraPermission() {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
		}
	}

	private void uploadPhoto() {
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.showLoading();
		ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
		// Sends whatever encodedImage holds at click time, which is the most recent successful
		// pick or capture.
		apiService.uploadProfilePhoto("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), "next", encodedImage)
				.enqueue(new ProfilePhotoUploadCallback(this, dialog));
	}

	private void initViews() {
		photoView = (ImageView) findViewById(R.id.ivChangeProfilePhoto);
		findViewById(R.id.btnSaveProfilePhoto).setOnClickListener(this);
	}

	final void openGallery() {
		Intent intent = new Intent("android.intent.action.PICK");
		intent.setType("image/*");
		// Request code 1 marks gallery results; the permission request uses the same number, but
		// its answer arrives through a different callback, so the two do not collide.
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// A cancelled pick, or a result without a URI, leaves the preview and encodedImage
			// unchanged.
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				Bitmap bitmap = null;
				Uri imageUri = data.getData();
				try {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
				} catch (IOException e) {
					e.printStackTrace();
					// If the image cannot be read, the method returns before touching the preview
					// or encodedImage.
					return;
				}
				photoView.setImageBitmap(bitmap);
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				// The full-size gallery image is compressed to JPEG at quality 80 before encoding;
				// Base64.DEFAULT inserts line breaks into the output.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteStream);
				byte[] bitmapData = byteStream.toByteArray();
				encodedImage = Base64.encodeToString(bitmapData, Base64.DEFAULT);
				return;
			}
			return;
		}

		if (requestCode == 0) {
			if (requestCode == 0 && resultCode == RESULT_OK) {
				// The capture intent was started without an output URI, so the camera returns only
				// a small bitmap in the "data" extra.
				Bundle extras = data.getExtras();
				Bitmap bitmap = (Bitmap) extras.get("data");
				System.out.println(bitmap);
				photoView.setImageBitmap(bitmap);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 6;
				float density = getResources().getDisplayMetrics().density;
				float width = getWindowManager().getDefaultDisplay().getWidth();
				int scaledSize = 200;
				// The camera bitmap is stretched to a fixed 200 by 200 square whatever its aspect
				// ratio, then written as PNG, for which the quality value 80 has no effect.
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, scaledSize, scaledSize, true);
				resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
				byte[] bitmapData = bos.toByteArray();
				encodedImage = Base64.encodeToString(bitmapData, Base64.DEFAULT);
			}

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSaveProfilePhoto) {
			uploadPhoto();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_photo_change);

		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		toolbarTitle = findViewById(R.id.nameOfToolbar);
		toolbarTitle.setText("Preview Profile Picture");
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		preferences = this.getSharedPreferences("userDetail", Context.MODE_PRIVATE);
		initViews();
		// The chooser is shown right after the permission request, without waiting for the answer.
		requestCameraPermission();

		final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Photo!");
		// Because it is not cancelable, the dialog closes only through one of its three items.
		builder.setCancelable(false);
		builder.setItems(options, new ProfilePhotoChoiceListener(this, options));
		builder.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1 && grantResults.length > 0) {
			int grantResult = grantResults[0];
		}
	}
}
