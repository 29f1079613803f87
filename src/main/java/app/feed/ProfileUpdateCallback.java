/*
 * Handles a BaseResponse result for a HomeFragment. On status "1" it shows the server's message as
 * a long Toast and asks feedAdapter to redraw its rows; it does not change the adapter's data
 * itself. Any other status shows the server's message, and a missing body or a failed call shows a
 * fixed try-again text, each in a long Snackbar on postsRecycler with white text on black. The
 * LoadingDialog it was given is hidden on every path, so the caller only shows it before
 * enqueuing.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;

class ProfileUpdateCallback implements retrofit2.Callback<BaseResponse> {
    final HomeFragment fragment;
    final LoadingDialog dialog;

    ProfileUpdateCallback(HomeFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // A body with a status other than "1" still carries a server message, which is shown in
        // place of the fixed text.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                // notifyDataSetChanged rebinds every visible row from whatever data the adapter
                // already holds, so the change must already be in that data.
                fragment.feedAdapter.notifyDataSetChanged();
                dialog.hideProgress();
            } else {
                dialog.hideProgress();
                // The bar is anchored to postsRecycler, so it appears over the feed list.
                Snackbar snackbar = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // Runs after either status branch, so any response with a body ends with the dialog
            // hidden.
            dialog.hideProgress();
        } else {
            dialog.hideProgress();
            // No response body, so there is no server message to show
            Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        // A transport failure never carries a server message, so the same fixed text as the
        // missing-body case is shown.
        dialog.hideProgress();
        Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
