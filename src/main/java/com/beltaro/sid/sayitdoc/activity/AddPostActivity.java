/*
 * Builds a post from text and an optional image and sends it with the stored access key. onCreate
 * sets up the toolbar and opens the "userDetail" preferences. It then binds the views, asks for
 * camera permission and, when online, requests the user's personal information for
 * AddPostCallback. The image area is handled by PhotoChooserClickListener. openCamera (request 0)
 * and pickImageFromGallery (request 1) are package-visible, and both report to onActivityResult,
 * which shows the image and stores it Base64-encoded. The menu's add-post item calls submitPost
 * with the current text and image.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.UserProfile;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddPostActivity extends android.support.v7.app.AppCompatActivity {
    SharedPreferences preferences;
    List<UserProfile> postList;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView userNameView;
    CircleImageView userImageView;
    EditText contentInput;
    ImageView postImageView;
    LinearLayout imageContainer;
    /**
     * This stays null until an image is chosen, so a text-only post sends null for the image.
     */
    private String encodedImage;

    /**
     * Without an output Uri, the camera intent returns only a small thumbnail bitmap in the "data"
     * extra, and onActivityResult reads it from there.
     */
    final void openCamera() {
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);

    }

    private void requestCameraPermission() {
        // Requests the camera permission with code 1 whenever it is not yet granted.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != android.content.pm.PackageManager.PERMISSION_GRANTED)

        {
            android.support.v4.app.ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA"},
                    1);
        }

    }

    /**
     * The text is sent as typed with no empty check, and each call starts a separate request with
     * its own dialog.
     */
    private void submitPost() {
        final LoadingDialog loadingDialog = new LoadingDialog(AddPostActivity.this);
        loadingDialog.show();

        ApiClientHolder.getRetrofit().create(ApiService.class)
                .addPost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), contentInput.getText().toString(), encodedImage)
                .enqueue(new AddPostSubmitCallback(this, loadingDialog));
    }

    private void loadUserProfile() {
        final LoadingDialog loadingDialog = new LoadingDialog(AddPostActivity.this);
        loadingDialog.show();

        // The same stored access key fills both of the last two arguments, with an empty string if
        // none is saved.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), preferences.getString("access_key", ""))
                .enqueue(new AddPostCallback(this, loadingDialog));
    }

    private void initViews() {
        postList = new ArrayList<UserProfile>();
        userNameView = (TextView) this.findViewById(R.id.tvAddPostUserName);
        userImageView = (CircleImageView) this.findViewById(R.id.ivAddUserProfilPost);
        contentInput = (EditText) this.findViewById(R.id.etPostAddContain);

        postImageView = (ImageView) this.findViewById(R.id.ivPostAddImage);
        imageContainer = (LinearLayout) this.findViewById(R.id.llAddPostIamge);
        // The permission request is made on every creation while camera access is missing. The
        // gallery path does not depend on it.
        requestCameraPermission();
        imageContainer.setOnClickListener(new PhotoChooserClickListener(this));

    }

    final void pickImageFromGallery() {

        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 1 matches the gallery branch in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A cancelled pick keeps the previous image.
            if (resultCode != RESULT_OK) {
                return;
            }

            // Both the intent and its Uri are checked, so a result without data changes nothing.
            if (data != null && data.getData() != null) {
                Uri imageUri = data.getData();
                Bitmap bitmap = null;

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bitmap == null) {
                    return;
                }

                // The gallery bitmap is shown and encoded at full size as JPEG at quality 80. The
                // camera thumbnail, by contrast, is scaled to 400x400.
                this.postImageView.setImageBitmap(bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                this.encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            }
        } else if (requestCode == 0 && requestCode == 0 && resultCode == RESULT_OK) {

            // The result code was checked above, so a cancelled capture never reaches this extras
            // lookup.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            System.out.println(photo);

            this.postImageView.setImageBitmap(photo);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 6;
            float density = this.getResources().getDisplayMetrics().density;
            int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
            // The thumbnail is stretched to a fixed 400x400 whatever its aspect ratio. PNG ignores
            // the quality value 90.
            Bitmap.createScaledBitmap(photo, 400, 400, true).compress(Bitmap.CompressFormat.PNG, 90, stream);

            encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_post);


        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = (TextView) findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Create Post");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Both loadUserProfile and submitPost read the access key from these preferences, so they
        // must be opened before either runs.
        preferences = getSharedPreferences("userDetail", Context.MODE_PRIVATE);


        initViews();

        if (NetworkUtils.isConnected(this)) {
            loadUserProfile();
        } else {
            NetworkUtils.showNoConnectionMessage(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflating menu_post_add provides the menu_add_post item handled in
        // onOptionsItemSelected.
        this.getMenuInflater().inflate(R.menu.menu_post_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 16908332) {
            this.onBackPressed();
        }

        // The two checks are separate ifs, and every item, including this one, still reaches the
        // superclass handler.
        if (itemId == R.id.menu_add_post) {

            this.submitPost();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }
}
