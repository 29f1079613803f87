/*
 * Screen for composing a business post with text and an optional picture. onCreate sets up the
 * toolbar and opens the BusinessDetail and userDetail preference files. It then binds the views,
 * asks for camera permission and, when online, requests the business profile with
 * AddPostResponseCallback. A picture from the gallery (request code 1) or the camera (request code
 * 0) arrives in onActivityResult, which shows it and stores it as Base64 text in encodedImage. The
 * add-post menu item calls submitPost, which sends the typed text and encodedImage with the
 * business key and passes the reply to AddPostFinishCallback.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.network.ApiClientHolder;
import app.network.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BusinessAddPostActivity extends AppCompatActivity {
    de.hdodenhof.circleimageview.CircleImageView profileImage;
    TextView userNameView;
    ImageView postImage;
    EditText contentInput;

    LinearLayout imageLayout;
    /**
     * Null until a gallery or camera result arrives; submitPost sends whatever it holds at the
     * moment of the tap.
     */
    private String encodedImage;
    TextView toolbarTitle;
    Toolbar toolbar;

    SharedPreferences businessPrefs;
    SharedPreferences userPrefs;

    final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 0 is how onActivityResult recognizes a camera result.
        startActivityForResult(intent, 0);
    }

    /**
     * The request is made whenever the camera permission is not yet granted.
     */
    private void requestCameraPermission() {
        // Called from bindViews on every creation. When the permission is already held, no dialog
        // appears, and the answer comes back to onRequestPermissionsResult under code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //for camera request
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }


    private void submitPost() {

        // The dialog is handed to AddPostFinishCallback, which gets the server reply
        // asynchronously through enqueue.
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // The business key is read from preferences at send time, and an absent key goes out as an
        // empty string.
        apiService.addBusinessPost("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", businessPrefs.getString("busi_access_key", ""),
                contentInput.getText().toString(), encodedImage)
                .enqueue(new AddPostFinishCallback(this,progressDialog));
    }

    private void loadBusinessDetails() {
        //loading progressDialog
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ApiService apiService = ApiClientHolder.getRetrofit().create(ApiService.class);
        // Both the user key and the business key are read here, and either one, if absent, is sent
        // as an empty string.
        apiService.getBusinessProfile("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",
                userPrefs.getString("access_key", ""), businessPrefs.getString("busi_access_key", ""))
                .enqueue(new AddPostResponseCallback(this, progressDialog));

    }

    private void bindViews() {
        profileImage = (de.hdodenhof.circleimageview.CircleImageView) findViewById(R.id.ivBAddUserProfilPost);
        userNameView = (TextView) findViewById(R.id.tvBAddPostUserName);

        imageLayout = (LinearLayout) findViewById(R.id.llBAddPostIamge);
        postImage = (ImageView) findViewById(R.id.ivBPostAddImage);
        contentInput = (EditText) findViewById(R.id.etBPostAddContain);

        requestCameraPermission();

        // launchCamera and openGallery are package-visible rather than private, so other classes
        // in this package, such as this listener, can call them.
        imageLayout.setOnClickListener(new AddPostPhotoClickListener(this));
    }

    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 marks a gallery pick. It shares its number with the permission request
        // without conflict, because permission answers arrive through a separate callback.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A cancelled pick, or a result without a URI, leaves the preview and encodedImage as
            // they were.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri filePath = data.getData();
                Bitmap bitmap = null;
                try {
                    //getting image from gallery
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read failure the method returns before touching the preview or
                    // encodedImage.
                    return;
                }
                postImage.setImageBitmap(bitmap);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The gallery image keeps its full resolution and is written as JPEG at quality
                // 80. Base64.DEFAULT then breaks the encoded text into lines.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

            }
        } else if (requestCode == 0) {
            if (requestCode == 0) {
                if (resultCode == RESULT_OK) {
                    // The capture intent has no output URI, so the result carries only a small
                    // thumbnail bitmap under the data extra.
                    Bundle bundle = data.getExtras();
                    final Bitmap bitmap = (Bitmap) bundle.get("data");
                    System.out.println(bitmap);
                    postImage.setImageBitmap(bitmap);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 6;
                    final float densityMultiplier = this.getResources().getDisplayMetrics().density;
                    getWindowManager().getDefaultDisplay().getWidth();

                    int w = (int) (400);
                    int h = (int) (400);
                    // The thumbnail is stretched to exactly 400 by 400 pixels whatever its aspect
                    // ratio. It is then written as PNG, a lossless format that ignores the quality
                    // value 90.
                    bitmap.createScaledBitmap(bitmap, w, h, true).compress(Bitmap.CompressFormat.PNG, 90, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_add_post);

        //initialize the toolbar (name of the page)
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbarTitle = (TextView) findViewById(R.id.nameOfToolbar);
        toolbarTitle.setText("Create Post");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_36dp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both preference files must be open before loadBusinessDetails or submitPost run, since
        // each reads keys from them.
        businessPrefs = getSharedPreferences("BusinessDetail", MODE_PRIVATE);
        userPrefs = getSharedPreferences("userDetail", MODE_PRIVATE);

        // Bind all views by their id
        bindViews();
        //load the details
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadBusinessDetails();
        } else {
            NetworkUtils.showNetworkError(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_post_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home navigates back; the separate check below matches only the add-post item, so
                // the two actions never both run.
                onBackPressed();

        }
        if (id == R.id.menu_add_post) {
            submitPost();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches requestCameraPermission, and the grant branch takes no action, so the
        // answer changes nothing in this activity.
        if (requestCode == 1) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }
}
