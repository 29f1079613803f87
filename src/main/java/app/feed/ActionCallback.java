/*
 * Reports the result of a Retrofit call that returns a BaseResponse, with a HomeFragment as the
 * screen. Every path hides the LoadingDialog. Status "1" gives a long toast with the server
 * message. Any other status shows that message in a black snackbar with white text. A null body or
 * a network failure shows a fixed retry message in the same style. The snackbar is anchored to the
 * fragment's postsRecycler, and colors are resolved through fragment.getActivity(), so the
 * fragment must still be attached when the callback runs.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles an action response for HomeFragment. Status "1" shows the server message as a toast. Any
 * other status, a null body or a failure shows a black snackbar.
 */
class ActionCallback implements Callback<BaseResponse> {
    /**
     * Supplies the context for the toast and the colors, and the recycler view that the snackbar
     * attaches to.
     */
    final HomeFragment fragment;
    /**
     * Loading indicator the caller showed before enqueuing; each path here hides it.
     */
    final LoadingDialog dialog;

    ActionCallback(HomeFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null){
            // getStatusCode() must be non-null here. Only the exact string "1" counts as success,
            // so "01" or " 1" falls through to the snackbar.
            if (response.body().getStatusCode().equals("1")){
                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                dialog.hideLoading();
            }else {
                dialog.hideLoading();
                Snackbar snackbar = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));

                View snackView = snackbar.getView();
                snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                // The message view is found by its snackbar_text id through the dexter library's R
                // class, then turned white so it reads on the black background.
                TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
            dialog.hideLoading();
        } else {
            // Retrofit returns a null body for a non-2xx HTTP response, so server errors end up
            // here with the fixed text instead of a server message.
            dialog.hideLoading();
            Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));

            View snackView = snackbar.getView();
            snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
            TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Called for network errors or failures to read the response; the throwable is not shown
        // to the user.
        dialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));

        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
        TextView textView = (TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
