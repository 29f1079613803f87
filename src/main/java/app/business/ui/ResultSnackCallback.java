/*
 * Retrofit callback for a request made from the business timeline fragment, where status code "1"
 * means success. On success it only dismisses the loading dialog. A non-success body shows the
 * server's message in a long black snackbar with white text over the recycler view. A missing body
 * or a network failure shows a fixed retry message the same way. The dialog is dismissed on every
 * outcome.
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

class ResultSnackCallback implements Callback<BaseResponse> {
    final BusinessTimelineFragment fragment;
    final LoadingDialog dialog;

    ResultSnackCallback(BusinessTimelineFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Retrofit gives a null body for a non-success HTTP status, which takes the fixed-message
        // branch below.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                dialog.dismissDialog();

            } else {
                dialog.dismissDialog();
                // The server's message is shown for any body whose status is not "1".
                Snackbar snackbar=Snackbar.make(fragment.recyclerView,response.body().getMessage(),Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                View view=snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
                // The support library's snackbar_text view is recolored white so the text shows on
                // the black background.
                TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
            }
            // Reached after either inner branch, so on any non-null body dismissDialog is called
            // twice in a row.
            dialog.dismissDialog();
        } else {
            dialog.dismissDialog();
            // Without a body there is no server message, so the fixed retry text is used.
            Snackbar snackbar=Snackbar.make(fragment.recyclerView,"Something went wrong,please try again...!!",Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            View view=snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
            TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        dialog.dismissDialog();


        // Transport failures get the same fixed retry text as a missing body, after the dialog is
        // dismissed.
        Snackbar snackbar=Snackbar.make(fragment.recyclerView,"Something went wrong,please try again...!!",Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        View view=snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorBlack));
        TextView tv=(TextView)view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar.show();
    }
}
