/*
 * Profile picture picker. A dialog offers camera or gallery, the returned image URI is sent to the
 * system crop action, and the cropped bitmap is shown in the profile ImageView. The chooser dialog
 * is built once in onCreate and kept in chooserDialog; nothing in this class shows it. imageUri
 * carries the picked image from the first result through to the crop result.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.beltaro.sid.sayitdoc.R;

import java.io.File;

public class RegisterActivity extends android.support.v7.app.AppCompatActivity {
    android.support.v7.app.AlertDialog chooserDialog;
    private ImageView profileImageView;
    Uri imageUri;

    private void showImageSourceDialog() {

        // Entry order matters. ImageSourceClickListener receives the tapped index: 0 for camera, 1
        // for gallery.
        String[] options = new String[]{"Take from camera", "Select from gallery"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.select_dialog_item, options);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Select Image");

        builder.setAdapter(adapter, new ImageSourceClickListener(this));

        this.chooserDialog = builder.create();
    }

    private void cropImage() {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setType("image/*");
        cropIntent.setData(this.imageUri);
        cropIntent.putExtra("outputX", 500);
        cropIntent.putExtra("outputY", 500);
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("scale", true);
        // return-data asks the crop activity to put the bitmap into the result extras under
        // "data", which is where onActivityResult reads it.
        cropIntent.putExtra("return-data", true);
        // Request code 2 is the value onActivityResult treats as the crop result.
        startActivityForResult(cropIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Codes 1 and 3 both return an image URI. That URI is kept in imageUri and cropped
            // next.
            if (requestCode == 1 || requestCode == 3) {
                this.imageUri = data.getData();
                cropImage();
            } else if (requestCode == 2) {
                // Extras can be missing. In that case the image view is left unchanged, but the
                // source file is still removed.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable("data");
                    this.profileImageView.setImageBitmap(bitmap);
                }
                File file = new File(this.imageUri.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        showImageSourceDialog();
        Button imageSelect = findViewById(R.id.SelectImageBtn);
        this.profileImageView = findViewById(R.id.ProfilePicIV);
        imageSelect.setOnClickListener(new RegisterDialogClickListener(this));
    }
}
