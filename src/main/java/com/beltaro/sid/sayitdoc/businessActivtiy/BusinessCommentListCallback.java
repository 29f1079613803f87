/*
 * Handles the server reply to a request made from the comment list screen: a status code of "1"
 * makes the activity reload its comments, while any other code, a null body or a network failure
 * shows a white-on-black Snackbar anchored on the comment RecyclerView. The loading dialog handed
 * in is dismissed on every one of these paths.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class BusinessCommentListCallback implements Callback<BaseResponse> {
    /**
     * Screen whose loadComments() is called on success and whose commentRecyclerView anchors each
     * Snackbar.
     */
    final BusinessCommentListActivity activity;
    final LoadingDialog loading;

    BusinessCommentListCallback(BusinessCommentListActivity activity, LoadingDialog loading) {
        this.activity = activity;
        this.loading = loading;
    }


    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // Retrofit leaves body() null when it has nothing to parse, for example on an error HTTP
        // status, so that case falls to the generic message below.
        if (response.body()!=null)
        {
            // Success is the exact string "1"; any other value, such as "0", takes the else branch
            // and shows the server's own message.
            if (response.body().getStatusCode().equals("1"))
            {
                loading.dismiss();
                // Returning here keeps the shared dismiss at the end of the method from running a
                // second time on success.
                activity.loadComments();
                return;

            }else
            {
                // The server's message is made white on black by recolouring the Snackbar's root
                // view and its internal snackbar_text TextView.
                Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        }

        else{
            Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }

        // Reached after either error branch; closes the dialog that stayed open while the response
        // was handled.
        loading.dismiss();
    }




    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {

        // Transport or conversion errors arrive here instead of onResponse; the dialog is closed
        // before the generic message appears.
        loading.dismiss();
        Snackbar snackbar = Snackbar.make(activity.commentRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
