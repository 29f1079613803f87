/*
 * Reports the BaseResponse of a request tied to a HomeFragment. Status code "1" only dismisses the
 * loading dialog; any other status shows the server's message in a black snackbar on the posts
 * list. A missing body or a failed call shows a fixed retry message in the same style, and every
 * path dismisses the dialog.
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

class ResponseSnackbarCallback implements Callback<BaseResponse> {

    final LoadingDialog progressDialog;
    /**
     * Only postsRecycler and getActivity() are used, as the snackbar anchor and as the context for
     * colour lookups.
     */
    final HomeFragment fragment;
    ResponseSnackbarCallback(HomeFragment fragment, LoadingDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
            // Success shows nothing to the user; only the dialog closes.
            if (response.body().getStatusCode().equals("1")) {
                progressDialog.dismiss();
            }
            else {
                progressDialog.dismiss();
                // Snackbar.make walks up from postsRecycler to find a parent to attach to, so the
                // list must be in the fragment's view hierarchy.
                Snackbar snackbar = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                View sanckView = snackbar.getView();
                sanckView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            progressDialog.dismiss();
        }
        else {
            progressDialog.dismiss();
            // no body to read a message from
            Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View sanckView = snackbar.getView();
            sanckView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View sanckView = snackbar.getView();
        sanckView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();

    }
}
