/*
 * Handles the poll-list reply for PollsActivity. On status "1" with data, it stores the options,
 * the poll id and the title on the activity, then attaches a fresh PollsAdapter on a vertical
 * LinearLayoutManager and shows the recycler. A "1" status without data, or any other status,
 * shows the server's message; a null body or a failed call shows a fixed error. These Snackbars
 * anchor on pollsRecyclerView with a black background and white text, and every path hides the
 * LoadingDialog passed in.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.PollListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PollsCallback implements Callback<PollListResponse> {
    final PollsActivity activity;
    /**
     * Loader supplied by the caller; each outcome below hides it exactly once.
     */
    final LoadingDialog progressDialog;

    PollsCallback(PollsActivity activity2, LoadingDialog loadingDialog) {
        this.activity = activity2;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<PollListResponse> call, Response<PollListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    // The recycler is made visible only on this success path; the other paths
                    // leave its visibility as it was.
                    this.activity.pollsRecyclerView.setVisibility(View.VISIBLE);
                    // clear() empties the list object pollList held before, then the field is
                    // pointed at the response's list, so the old object is left empty rather than
                    // refilled.
                    this.activity.pollList.clear();
                    this.activity.pollList = response.body().getData();
                    // The poll id is kept in selectedOption, which PollOptionClickListener later
                    // sends as the "poll_id" extra.
                    this.activity.selectedOption = response.body().getPollId();
                    // displayedPolls is appended to, not cleared, so after a second successful
                    // reply it holds the new options after whatever it already held.
                    this.activity.displayedPolls.addAll(this.activity.pollList);
                    this.activity.questionText.setText(response.body().getTitle());
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in
                    // normal order.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
                    this.activity.pollsRecyclerView.setLayoutManager(layoutManager);
                    // A new adapter is created on every successful reply; the qualified new binds
                    // this inner class to the activity instance.
                    activity.adapter = (this.activity).new PollsAdapter();
                    this.activity.pollsRecyclerView.setAdapter(this.activity.adapter);
                    this.activity.adapter.notifyDataSetChanged();
                    this.progressDialog.hideLoading();
                    return;
                }
                this.progressDialog.hideLoading();
                // Status "1" with null data shows the server's message.
                Snackbar snackbar = Snackbar.make(this.activity.pollsRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
                snackbar.show();
                return;
            }
            // A non-"1" status shows the server's message, then hides the loader; the recycler is
            // not touched.
            Snackbar snackbar2 = Snackbar.make(this.activity.pollsRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar2.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            View snackbarView2 = snackbar2.getView();
            snackbarView2.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
            ((TextView) snackbarView2.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
            snackbar2.show();
            this.progressDialog.hideLoading();
            return;
        }
        // Reached when response.body() is null.
        Snackbar snackbar3 = Snackbar.make(this.activity.pollsRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar3.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView3 = snackbar3.getView();
        snackbarView3.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView3.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar3.show();
        this.progressDialog.hideLoading();
    }

    @Override
    public void onFailure(Call<PollListResponse> call, Throwable t) {
        // A failed call hides the loader first, then shows the fixed error text with no detail
        // from t.
        this.progressDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(this.activity.pollsRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.activity, R.color.colorwhite));
        snackbar.show();
    }
}
