/*
 * Handles the server reply to a request made from BusinessHomeFragment. It closes the loading
 * dialog and, on a failed call or a non-success reply, shows a black snackbar with white text
 * anchored to the fragment's post list. A successful status leaves the list as it is, and only the
 * dialog is closed.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class PostActionCallback implements retrofit2.Callback<BaseResponse> {
    /**
     * Colour lookups go through fragment.getActivity(), so the fragment needs to be attached when
     * the reply arrives.
     */
    final BusinessHomeFragment fragment;
    final LoadingDialog progressDialog;

    PostActionCallback(BusinessHomeFragment fragment, LoadingDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        // A null response.body() shows a generic retry snackbar. Otherwise getStatusCode() must be
        // non-null, or the equals call throws.
        if (response.body() != null) {
            // status "1" means the request succeeded
            if (response.body().getStatusCode().equals("1")) {
                progressDialog.dismissDialog();
            } else {
                progressDialog.dismissDialog();
                // A non-success reply shows getMessage from the body as the snackbar text.
                Snackbar snackbar = Snackbar.make(fragment.postRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                View view = snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                // snackbar_text is the id of the snackbar's message view. Looking it up lets the
                // text be recoloured white over the black background.
                TextView tv = view.findViewById(com.karumi.dexter.R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // Runs after either status branch, so every non-null reply ends with the dialog
            // dismissed.
            progressDialog.dismissDialog();
        } else {
            // A null body, which Retrofit gives for non-2xx HTTP replies, gets the generic retry
            // message instead of a server one.
            progressDialog.dismissDialog();
            Snackbar snackbar = Snackbar.make(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View view = snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView tv = view.findViewById(com.karumi.dexter.R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable throwable) {
        // Network errors and response conversion failures arrive here and get the same generic
        // snackbar.
        progressDialog.dismissDialog();
        Snackbar snackbar = Snackbar.make(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView tv = view.findViewById(com.karumi.dexter.R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
