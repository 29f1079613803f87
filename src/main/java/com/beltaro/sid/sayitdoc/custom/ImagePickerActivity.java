/*
 * Runs as a short-lived screen with no choices of its own: onCreate starts the camera or the
 * gallery once, and onActivityResult loads the returned picture and passes it through crop, then
 * scale, then save before finishing. The launching intent's extras drive every step, so crop and
 * scale read getIntent() again instead of keeping fields. The caller gets RESULT_OK with the saved
 * file's Uri, or RESULT_CANCELED when anything fails. Saved JPEGs go to an image_picker folder in
 * the app cache, which prepare empties. The static dialog helpers only report the user's choice to
 * a listener and never start this activity.
 */
package com.beltaro.sid.sayitdoc.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.beltaro.sid.sayitdoc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera (option 0) or picks one from the gallery (option 1), crops it to
 * the requested aspect ratio, scales it down to the requested maximum size and returns the Uri of
 * the result in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * onActivityResult compares against this code and ignores results of any other request.
     */
    private static final int REQUEST_IMAGE = 1;

    public interface ImagePickerListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    /** Asks "take a photo / choose from gallery" and tells the listener which was chosen. */
    public static void showImagePickerOptions(Context context, final ImagePickerListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("Set profile image")
                .setItems(new String[]{"Take a photo", "Choose from gallery"}, (dialog, which) -> {
                    // which is the row index in the items array: 0 is the camera, and any other
                    // row goes to the gallery.
                    if (which == 0) {
                        listener.onCameraSelected();
                    } else {
                        listener.onGallerySelected();
                    }
                })
                .show();
    }

    /**
     * showPicker and open both show the same dialog as showImagePickerOptions.
     */
    public static void showPicker(Context context, ImagePickerListener listener) { showImagePickerOptions(context, listener); }

    public static void open(Context context, ImagePickerListener listener) { showImagePickerOptions(context, listener); }

    /** Deletes the images left by earlier picks. */
    public static void prepare(Context context) {
        // listFiles returns null when the path is not a readable directory, so the null check
        // skips deletion instead of throwing.
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_picker");
        // The return value of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        // The picker is started only on first creation; after a recreation the earlier request is
        // still pending, and starting it again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent;
            // A missing option defaults to 0, so the camera is used.
            if (getIntent().getIntExtra("image_picker_option", 0) == 0) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE) {
            return;
        }
        // This stays null on every failure path, which turns into RESULT_CANCELED below.
        Uri result = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap bitmap;
                // The gallery returns a content Uri in getData; the camera result without one
                // carries the Bitmap in the "data" extra.
                if (data.getData() != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                } else {
                    // The camera returns a thumbnail when no output file is given.
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
                // Cropping runs before scaling, so the size limit applies to the cropped area
                // rather than to the full picture.
                result = save(scale(crop(bitmap)));
            } catch (IOException | RuntimeException e) {
                // RuntimeException is caught as well, so a missing extras bundle or a decode error
                // also ends as a cancel instead of a crash.
                e.printStackTrace();
            }
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", result));
        }
        finish();
    }

    /** Cuts the centre of the image to aspect_ratio_x : aspect_ratio_Y when lock_aspect_ratio is set. */
    private Bitmap crop(Bitmap bitmap) {
        Intent intent = getIntent();
        if (!intent.getBooleanExtra("lock_aspect_ratio", false)) {
            return bitmap;
        }
        int ratioX = intent.getIntExtra("aspect_ratio_x", 1);
        int ratioY = intent.getIntExtra("aspect_ratio_Y", 1);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Cross-multiplying in long compares the two ratios without division and without int
        // overflow. Example: a 400x300 bitmap at 1:1 gives 400 > 300, so width becomes 300 and the
        // cut starts at x (400-300)/2 = 50, y 0.
        if ((long) width * ratioY > (long) height * ratioX) {
            width = height * ratioX / ratioY;
        } else {
            height = width * ratioY / ratioX;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /** Shrinks the image to fit max_width x max_height when set_bitmap_max_width_height is set. */
    private Bitmap scale(Bitmap bitmap) {
        Intent intent = getIntent();
        if (!intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
            return bitmap;
        }
        int maxWidth = intent.getIntExtra("max_width", 1000);
        int maxHeight = intent.getIntExtra("max_height", 1000);
        // The smaller of the two ratios keeps both sides within bounds. Example: 2000x1000 with
        // the default 1000x1000 gives min(0.5, 1.0) = 0.5, so the result is 1000x500. A factor of
        // 1 or more returns the bitmap unchanged, so small images are never enlarged.
        float factor = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (factor >= 1) {
            return bitmap;
        }
        // Math.max(1, ...) keeps each side at least one pixel when a very thin image is shrunk.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }

    private Uri save(Bitmap bitmap) throws IOException {
        // The file is named from the current time in milliseconds and lives in the folder that
        // prepare clears.
        File file = new File(cacheDir(this), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // Closing in finally releases the file even when compress throws; an IOException from
            // close reaches onActivityResult's catch.
            out.close();
        }
        return Uri.fromFile(file);
    }
}
