/*
 * Handles a status-only reply on behalf of TimelineFragment. On failure it shows a black snackbar
 * on timelineView, using the server's message when a body exists and fixed text otherwise. Both
 * methods dismiss the dialog first, then return before touching any view if the fragment is no
 * longer attached, because the colour lookups need its activity.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for requests that return only a status. On success it just dismisses the loading dialog
 * and shows nothing.
 */
class TimelineLikeCallback implements Callback<BaseResponse> {
    /**
     * Fragment that supplies the snackbar anchor timelineView and, through getActivity(), the
     * colour context.
     */
    final TimelineFragment fragment;
    /**
     * Dismissed on every path, including the early returns for a detached fragment.
     */
    final LoadingDialog progressDialog;

    TimelineLikeCallback(TimelineFragment owner, LoadingDialog progressDialog) {
        this.fragment = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // The null check comes first so getStatusCode is never called on a missing body. Any
        // status other than "1" counts as failure.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            // getActivity() is null once the fragment is detached. The dialog is already dismissed
            // above, so it never stays on screen.
            if (fragment.getActivity() == null) {
                return;
            }
            Snackbar snackbar = Snackbar
                    .make(fragment.timelineView, response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable error) {
        progressDialog.dismiss();
        // Same detached-fragment guard as in onResponse. With no activity there is no context for
        // the colours below.
        if (fragment.getActivity() == null) {
            return;
        }

        Snackbar snackbar = Snackbar
                .make(fragment.timelineView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
