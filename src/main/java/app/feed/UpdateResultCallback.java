/*
 * Handles the server reply to a request made from the home feed and reports problems in a long
 * snackbar over the posts list. A status of "1" only closes the loading dialog. Another status
 * shows the server's message. A null body or a transport failure shows a fixed retry text. The
 * progress dialog from the constructor is dismissed on every path, at least once.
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

class UpdateResultCallback implements Callback<BaseResponse> {
    final HomeFragment fragment;
    final LoadingDialog progress;

    UpdateResultCallback(HomeFragment fragment, LoadingDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            // Success is the string "1", and any other status value, including other numbers,
            // counts as failure.
            if (response.body().getStatusCode().equals("1")) {
                progress.dismiss();
            } else {
                progress.dismiss();
                // The snackbar is anchored to the posts list, so that view has to exist when the
                // reply arrives.
                Snackbar snackbar2 = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar2.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                snackbar2.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                // The text view is fetched by its id so the message can be drawn white on the
                // black background.
                TextView textView1 = (TextView) snackbar2.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView1.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar2.show();
            }
            // This dismiss runs after either branch above, so a dialog already dismissed there
            // gets a second call.
            progress.dismiss();
        } else {
            progress.dismiss();
            // Retrofit leaves body() null for non-2xx replies, which leads here to the generic
            // retry text.
            Snackbar snackbar3 = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
            snackbar3.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar3.show();
        }
    }

    /**
     * Network and conversion errors have no server text, so only the fixed retry message is shown
     * after the dialog closes.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.make(fragment.postsRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar4.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
        snackbar4.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar4.show();
    }
}
