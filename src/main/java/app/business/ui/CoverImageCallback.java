/*
 * Handles the business detail response. Status "1" loads the returned cover URL into
 * fragment.profileImage with Picasso; any other outcome shows a long white-on-black Snackbar
 * anchored on that image. A non-"1" status shows the server message, while a null body or a failed
 * call shows a generic text. The loader is dismissed on each of these paths.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class CoverImageCallback implements retrofit2.Callback<BusinessDetail> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    CoverImageCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<BusinessDetail> call, retrofit2.Response<BusinessDetail> response) {
        // msg is filled on every branch that reaches the shared Snackbar at the end; the success
        // branch returns before it.
        String statusCode = null, msg = null;
        String busiCover = null;
        View parent;
        if (response.body() != null) {
            statusCode = response.body().getStatusCode();
            msg = response.body().getMessage();

            if (statusCode.equals("1")) {
                busiCover = response.body().getCover();

                // A null cover leaves profileImage as it is and still ends the load without any
                // Snackbar.
                if(busiCover != null)
                {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(fragment.getActivity()).load(busiCover);
                    // ic_cover_thumb shows in profileImage until Picasso finishes loading
                    // busiCover.
                    request.placeholder(R.drawable.ic_cover_thumb);
                    request.into(fragment.profileImage);
                }
                loader.dismiss();
                return;
            } else {
                // A non-"1" status keeps msg from the server and falls through to the shared
                // Snackbar.
                parent = fragment.profileImage;
            }
        }else {
            parent = fragment.profileImage;
            msg = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.make(parent, msg, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        // snackbar_text is the TextView inside the design library's Snackbar layout, recoloured
        // white here.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        loader.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<BusinessDetail> call, Throwable t) {
        // Here the loader is dismissed before the Snackbar is built, whereas onResponse dismisses
        // it after showing the message.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
