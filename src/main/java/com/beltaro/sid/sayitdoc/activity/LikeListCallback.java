package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.a_2;
import android.view.View;
import android.widget.TextView;

import app.model.LikedListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Fills LikeTotalActivity after the likes request and dismisses the loading dialog on every path.
 */
class LikeListCallback implements f.d_2<LikedListResponse> {
    final LikeTotalActivity activity;
    final LoadingDialog loadingDialog;

    LikeListCallback(LikeTotalActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void a(f.b_2<LikedListResponse> call, f.u<LikedListResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatus().equals("1")) {

                if (response.a().getLikeList() != null) {
                    activity.likesList.setVisibility(View.VISIBLE);
                    // The old fetched list is emptied before the field is pointed at the response
                    // list.
                    activity.fetchedLikes.clear();
                    activity.fetchedLikes = response.a().getLikeList();
                    // The total comes from the response itself, not from the size of the list.
                    activity.totalLikesText.setText("Total Liked  " + response.a().getTotalLikes());
                    // likeItems is the list the adapter reads, and entries are appended to it.
                    activity.likeItems.addAll(activity.fetchedLikes);
                    // Each reply builds a fresh adapter and binds it with the activity's layout
                    // manager.
                    activity.adapter = activity.new LikeAdapter();
                    activity.likesList.setLayoutManager(activity.layoutManager);
                    activity.likesList.setAdapter(activity.adapter);
                    activity.adapter.c();
                } else {
                    // Dismisses here because the return skips the dismiss at the end.
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.a(activity.likesList, response.a().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.e(a_2.a(activity, R.color.colorwhite));
                    View sbView = snackbar.g();
                    sbView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                    TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                    tv.setTextColor(a_2.a(activity, R.color.colorwhite));
                    snackbar.l();
                    return;
                }
            } else {
                Snackbar snackbar = Snackbar.a(activity.likesList, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(a_2.a(activity, R.color.colorwhite));
                View sbView = snackbar.g();
                sbView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
                TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
                tv.setTextColor(a_2.a(activity, R.color.colorwhite));
                snackbar.l();
            }
        } else {
            Snackbar snackbar = Snackbar.a(activity.likesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(a_2.a(activity, R.color.colorwhite));
            View sbView = snackbar.g();
            sbView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(a_2.a(activity, R.color.colorwhite));
            snackbar.l();
        }
        // Reached by every branch except the early return above.
        loadingDialog.dismiss();
    }

    @Override
    public void a(f.b_2<LikedListResponse> call, Throwable throwable) {
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.a(activity.likesList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(a_2.a(activity, R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(a_2.a(activity, R.color.colorBlack));
        TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(a_2.a(activity, R.color.colorwhite));
        snackbar.l();

    }
}
