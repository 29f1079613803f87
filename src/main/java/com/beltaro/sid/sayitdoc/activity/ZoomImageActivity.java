/*
 * Shows, in a zoomable ZoomageView, the image whose URL arrives in the launching intent's "link"
 * extra, loading it with Picasso.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltaro.sid.sayitdoc.R;
import com.jsibbold.zoomage.ZoomageView;

public class ZoomImageActivity extends AppCompatActivity {
    ZoomageView zoomImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        zoomImageView= (ZoomageView)findViewById(R.id.myZoomageView)
;
        getIntent().getStringExtra("link");
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this).load(getIntent().getStringExtra("link"));
        // fit() waits until the view is measured and resizes the image to its bounds;
        // centerInside() keeps the aspect ratio so the whole image stays visible.
        request.fit();
        request.centerInside();
        request.into(zoomImageView);
    }

}
