/*
 * Handles the result of confirming a friend request. The LoadingDialog passed in is dismissed on
 * every path. Success calls owner.loadSuggestions(), and every other outcome is reported in a
 * styled snackbar on requestRecycler.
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
 * Handles the reply to confirming a friend request. Status "1" reloads the request list; any other
 * status, or a missing body, shows a snackbar.
 */
class FriendRequestConfirmCallback implements Callback<BaseResponse> {
    final FriendRequestFragment owner;
    /**
     * The dialog the caller showed before sending the request. This callback is responsible for
     * dismissing it.
     */
    final LoadingDialog progress;

    FriendRequestConfirmCallback(FriendRequestFragment owner, LoadingDialog progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        String message;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // The dialog is dismissed before the reload, and the return skips the snackbar.
                progress.dismiss();
                owner.loadSuggestions();
                return;
            }
            // Any status other than "1" shows the server's own message.
            message = response.body().getMessage();
        } else {
            message = "Something went wrong...!!";
        }
        progress.dismiss();
        showMessage(message);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        progress.dismiss();
        showMessage("Something went wrong...!!");
    }

    /**
     * Both failure paths use this helper, so the snackbar style lives in one place: white text and
     * action colour on a black background.
     */
    private void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(owner.requestRecycler, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(owner.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
