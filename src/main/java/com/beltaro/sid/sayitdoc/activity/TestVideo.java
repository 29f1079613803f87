/*
 * Shows a vertical list of video rows. onCreate inflates activity_test_video, binds
 * recyclerViewFeed with ButterKnife, and attaches a YoutubeRecyclerAdapter built over videoItems
 * with a LinearLayoutManager.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.adapter.VideoItem;
import com.beltaro.sid.sayitdoc.adapter.YoutubeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Test host for YoutubeRecyclerAdapter: recyclerViewFeed is bound by TestVideo_ViewBinding and
 * shows videoItems, one row per video.
 */
public class TestVideo extends AppCompatActivity {
    @BindView(R.id.recyclerViewFeed)
    RecyclerView recyclerViewFeed;
    /**
     * Starts empty, and the adapter is built over this list in onCreate.
     */
    List<VideoItem> videoItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_video);
        // Must come after setContentView, because binding looks up recyclerViewFeed in the
        // inflated layout and the field is null until then.
        ButterKnife.bind(this);
        recyclerViewFeed.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewFeed.setAdapter(new YoutubeRecyclerAdapter(videoItems));
    }
}
