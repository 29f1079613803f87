/*
 * Retrofit callback that loads BusinessLikeListActivity's like list. With status "1" and non-null
 * data, it shows the recycler view, takes the data as allLikes, sets the total count label,
 * appends the entries to likes and installs a new LikeAdapter. Every other outcome shows a black
 * Snackbar on the recycler view and hides the loading dialog; the server message is used whenever
 * a body exists.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.LikedListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeListCallback implements Callback<LikedListResponse> {
    final  BusinessLikeListActivity activity;
    final  LoadingDialog loadingDialog;

    LikeListCallback(BusinessLikeListActivity activity, LoadingDialog loadingDialog){
        this.activity=activity;
        this.loadingDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<LikedListResponse> call, Response<LikedListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")){
                if (response.body().getData() != null) {

                    activity.likeRecyclerView.setVisibility(View.VISIBLE);
                    // clear() empties the old list object, which is then replaced, so allLikes
                    // ends up being exactly the list from getData().
                    activity.allLikes.clear();
                    activity.allLikes = response.body().getData();
                    // Example: a liked count of 12 shows "Total Liked  12", with two spaces before
                    // the number.
                    activity.totalLikesText.setText("Total Liked  "+response.body().getLikedCount());
                    // likes is appended to, not cleared, so a second successful response adds its
                    // entries after the first. The row click listeners index into likes.
                    activity.likes.addAll(activity.allLikes);
                    // The adapter is created as an inner instance of the activity, so it and its
                    // row listeners can reach the activity's fields, including likes.
                    activity.adapter = activity.new LikeAdapter();
                    activity.likeRecyclerView.setLayoutManager(activity.layoutManager);
                    activity.likeRecyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    loadingDialog.hideDialog();
                }
                else {
                    // Status "1" with null data leaves the recycler view's visibility and adapter
                    // unchanged and shows only the server message.
                    loadingDialog.hideDialog();
                    Snackbar snackbar = Snackbar.make(activity.likeRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                    snackbar.show();

                }

            }

            else {
                // A status other than "1" shows the server message without touching the list or
                // the count label.
                Snackbar snackbar=Snackbar.make(activity.likeRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG) ;
                snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
                snackbar.show();
                loadingDialog.hideDialog();

            }
        }
        else {
            // Retrofit leaves body() null for non-2xx responses, so those show this fixed message.
            Snackbar snackbar=Snackbar.make(activity.likeRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG) ;
            snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
            snackbar.show();
            loadingDialog.hideDialog();

        }
    }

    @Override
    public void onFailure(Call<LikedListResponse> call, Throwable t) {
        // Transport failures hide the dialog first and leave the list as it was.
        loadingDialog.hideDialog();
        Snackbar snackbar=Snackbar.make(activity.likeRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG) ;
        snackbar.setActionTextColor(ContextCompat.getColor(activity,R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.colorwhite));

        snackbar.show();
    }
}
