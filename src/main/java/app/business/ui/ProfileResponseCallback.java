/*
 * Handles the reply to a business detail request made for BusinessMenuFragment, and every path
 * hides the loading dialog once. A body with status code "1" fills the avatar and name. Any other
 * code shows the body's message, and a missing body or a failed call shows a generic message. Each
 * snackbar gets the same black background and white text.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class ProfileResponseCallback implements retrofit2.Callback<BusinessDetail> {

    /**
     * On success shows the business image and name, otherwise shows the error message in a snackbar.
     */

    final BusinessMenuFragment fragment;
    final LoadingDialog dialog;

    ProfileResponseCallback(BusinessMenuFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<BusinessDetail> call, retrofit2.Response<BusinessDetail> response) {
        // Retrofit returns a null body for non-2xx responses, so HTTP errors land in the outer
        // else branch and not in onFailure.
        if (response.body() != null) {
            // The status code is compared as a string, and getStatusCode() must not be null or
            // this call throws.
            if (response.body().getStatusCode().equals("1")) {
                // Without an image URL no load starts and the avatar keeps whatever it already
                // shows.
                if (response.body().getImage() != null) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(fragment.getActivity()).load(response.body().getImage());
                    request.placeholder(R.drawable.ic_cover_thumb);
                    request.into(fragment.avatarView);
                }
                fragment.nameView.setText(response.body().getBusinessName());
                dialog.hideLoading();
            } else {
                // The snackbar is anchored on nameView, from which Snackbar finds a parent view to
                // attach to.
                Snackbar snackbar = Snackbar.make(fragment.nameView,
                        response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View view = snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                // findViewById returns null if this id is not present in the snackbar's view, and
                // the next line would then throw.
                TextView textView = (TextView) view.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                dialog.hideLoading();
            }
        } else {
            Snackbar snackbar = Snackbar.make(fragment.nameView,
                    "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View view = snackbar.getView();
            view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) view.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            dialog.hideLoading();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BusinessDetail> call, Throwable t) {
        // Network errors and failures to convert the response end here; the dialog is hidden
        // before the snackbar is built.
        dialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.nameView,
                "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) view.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
