/*
 * Handles the reply to a post request made by the full-post video screen. On status "1" with a
 * non-empty data list, it stores the videos of the first post's media on the activity. It then
 * attaches a vertical layout manager and a new VideoAdapter to the activity's recycler view. An
 * empty list, another status, no body or a failed call shows a black snackbar on the recycler view
 * instead, and each path dismisses the loading dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.model.Post;
import app.model.PostListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoPostCallback implements Callback<PostListResponse> {
    final VideoSeeFullPostActivity activity;
    final LoadingDialog progressDialog;

    VideoPostCallback(VideoSeeFullPostActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {

        // Retrofit leaves body null for a non-2xx reply, so HTTP errors reach the last else
        // branch.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {

                // A null or empty data list shows the server message instead of the video.
                if (response.body().getData() != null && !response.body().getData().isEmpty()) {

                    // Data elements are cast to Post; the first post must carry media, since
                    // getVideos is called on it directly.
                    activity.videos = ((Post) response.body().getData().get(0)).getMedia().getVideos();

                    // The layout manager and adapter are made only after videos is set, so the
                    // adapter is created with the list already in place.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    activity.recyclerView.setLayoutManager(layoutManager);
                    // VideoAdapter is an inner class of the activity, hence the activity.new form;
                    // each success installs a fresh adapter in place of any earlier one.
                    VideoSeeFullPostActivity.VideoAdapter adapter = activity.new VideoAdapter(activity);
                    activity.recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                    // The status was "1" here, yet the server message is shown because the list
                    // held no post to play.
                    Snackbar snackbar = Snackbar.make(activity.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    snackbar.show();
                }

            } else {
                // A status other than "1" shows the server's message and leaves the recycler view
                // as it was.
                Snackbar snackbar = Snackbar.make(activity.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                progressDialog.dismiss();
            }

        } else {
            // With no body there is no server message, so a fixed text is shown.
            Snackbar snackbar = Snackbar.make(activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<PostListResponse> call, Throwable t) {
        // Network or conversion errors land here; the dialog is dismissed before the snackbar
        // appears.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
