/*
 * Handles the BaseResponse of an action call made from FriendRequestFragment. On status "1" it
 * asks the fragment to reload suggestions via loadSuggestions and dismisses the loading dialog.
 * Otherwise it shows a long black snackbar over suggestionRecycler with the server's message, or a
 * fixed text when the body is null. Transport failures anchor the same style of snackbar on
 * requestRecycler.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class PostResponseCallback implements retrofit2.Callback<BaseResponse> {
    final FriendRequestFragment owner;
    final LoadingDialog progress;

    PostResponseCallback(FriendRequestFragment owner, LoadingDialog progress) {
        this.owner = owner;
        this.progress = progress;
    }

    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        RecyclerView anchor;
        String message;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // The list refresh is started only on success, and the loading dialog is dismissed
                // right after the call returns.
                owner.loadSuggestions();
                progress.dismiss();
                return;
            }
            anchor = owner.suggestionRecycler;
            message = response.body().getMessage();
        } else {
            // Retrofit leaves body null for non-2xx replies, hence the fixed message.
            anchor = owner.suggestionRecycler;
            message = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        // The snackbar's own text view is found by id and recoloured white to contrast with the
        // black background.
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
        progress.dismiss();
    }

    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable th) {
        progress.dismiss();
        Snackbar snackbar = Snackbar.make(owner.requestRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
