/*
 * Retrofit callback for a request made from the business timeline fragment, where status code "1"
 * marks success. It dismisses the loading dialog on every outcome. A successful answer changes
 * nothing else on screen. Any other outcome shows a long black snackbar with white text over the
 * fragment's recycler view: a non-success body shows the server's message, and a missing body or a
 * network failure shows a fixed retry message.
 */
package app.business.ui;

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

class FeedbackCallback implements Callback<BaseResponse> {
    final BusinessTimelineFragment fragment;
    final LoadingDialog dialog;

    FeedbackCallback(BusinessTimelineFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The null check runs first, so getStatusCode is only called on a body that exists. The
        // status must equal the string "1", not a number.
        if (response.body() != null && response.body().getStatusCode().equals("1")) {
            dialog.dismissDialog();
        } else {
            dialog.dismissDialog();
            // An empty body has no message of its own
            String message=response.body() != null ? response.body().getMessage() : "Something went wrong,please try again...!!";
            // The snackbar is anchored to the fragment's recycler view, so the fragment's view
            // must still exist when the response arrives.
            Snackbar snackbar=Snackbar.make(fragment.recyclerView,message,Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View view=snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
            // snackbar_text is the support library's id for the message view; recoloring it keeps
            // the text readable on the black background.
            TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A transport failure has no response body, so only the fixed retry text can be shown.
        dialog.dismissDialog();


        Snackbar snackbar=Snackbar.make(fragment.recyclerView,"Something went wrong,please try again...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View view=snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
        TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar.show();
    }
}
