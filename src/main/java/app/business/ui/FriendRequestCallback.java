/*
 * Handles the BaseResponse of a request made from BusinessHomeFragment. Status "1" only dismisses
 * the loader. Any other status, a null body or a failed call dismisses it and shows a long black
 * Snackbar on fragment.postRecycler, with either the server message or a retry text. Each Snackbar
 * path first checks that the fragment still has an activity, since the colours are read through
 * it.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class FriendRequestCallback implements retrofit2.Callback<BaseResponse> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    FriendRequestCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        String statusCode = null;
        if (response.body() != null) {

            statusCode = response.body().getStatusCode();

            // The status is compared as the string "1"; nothing in the fragment is refreshed on
            // success.
            if (statusCode.equals("1")) {
                loader.dismiss();
            } else {
                loader.dismiss();

                // getActivity() is null once the fragment is detached; ContextCompat.getColor
                // needs that context, so the message is dropped instead.
                if (fragment.getActivity() == null) {
                    return;
                }

                String message = response.body().getMessage();

                Snackbar snackbar = Snackbar.make(fragment.postRecycler, message, Snackbar.LENGTH_LONG);
                // The action text colour is black here, the same as the background; only the
                // message text is turned white below.
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            // Runs after both status branches, so on success, and on a non-"1" status with an
            // activity present, the loader's dismiss() is called twice.
            loader.dismiss();
        }else{
            loader.dismiss();
            if (fragment.getActivity() == null) {
                return;
            }

            // A null response.body() shows a fixed retry text, which differs from the generic text in
            // the other callbacks.
            Snackbar snackbar = Snackbar.make(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
        loader.dismiss();
        // This is the same detached-fragment guard as in onResponse, placed after the loader is
        // dismissed so the loader is closed even when no message can be shown.
        if (fragment.getActivity() == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
