/*
 * Handles the server reply to a request made from the profile screen and shows failures in a
 * snackbar over the education list. Status "1" closes the loading dialog and returns. Any other
 * status shows the server's message. A null body or a transport failure shows a fixed message.
 * Every path dismisses the dialog supplied at construction.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeResultCallback implements Callback<BaseResponse> {
    final ProfileFragment host;
    final LoadingDialog progress;

    LikeResultCallback(ProfileFragment host, LoadingDialog progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                progress.dismiss();
                // Returning here skips the shared dismiss at the end, which only the two snackbar
                // branches reach.
                return;
            } else {
                // Colours come from host.getActivity(), so this path needs the fragment still
                // attached.
                Snackbar snackbar2 = Snackbar.make(host.educationRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar2.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                snackbar2.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(), R.color.colorBlack));
                TextView textView1 = (TextView) snackbar2.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView1.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                snackbar2.show();
            }
        } else {
            // Retrofit gives a null body for non-2xx replies, so HTTP errors end up on this
            // generic message.
            Snackbar snackbar3 = Snackbar.make(host.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
            snackbar3.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
            snackbar3.show();
        }
        // Both snackbar branches reach this line, so the dialog closes after the message is
        // queued.
        progress.dismiss();
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Here the dialog is dismissed before the snackbar is built, while in onResponse the
        // dismiss is the last step.
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.make(host.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar4.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
        snackbar4.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
        snackbar4.show();
    }
}
