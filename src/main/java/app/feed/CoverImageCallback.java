/*
 * Loads a picture for HomeFragment from a ProfessionalListResponse. On status "1" the returned
 * list replaces fragment.pageList, and Picasso fetches the first entry's image into profileImage,
 * showing ic_cover_thumb while it loads. Any other status, a null body or a network failure shows
 * a long black Snackbar with white text anchored on profileImage, and pageList is then left as it
 * was.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CoverImageCallback implements Callback<ProfessionalListResponse> {
    final HomeFragment fragment;

    CoverImageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // The list is read with get(0) below, so the data must be non-null and hold at
                // least one entry.
                this.fragment.pageList = response.body().getData();
                // The image is requested only when entry 0 has a non-null image, and the URL
                // used is getImage(). With a null image, profileImage keeps its current
                // content.
                if (this.fragment.pageList.get(0).getImage() != null) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this.fragment.getActivity()).load(this.fragment.pageList.get(0).getImage());
                    request.placeholder(R.drawable.ic_cover_thumb);
                    // Picasso loads asynchronously: into() returns at once and the image is set
                    // later.
                    request.into(this.fragment.profileImage);
                    return;
                }
                return;
            }
            // A status other than "1" shows the server's getMessage() text.
            Snackbar snackbar = Snackbar.make(this.fragment.profileImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            // The text view is recoloured white after the background is set to black, so the
            // message stays readable.
            sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
            ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            return;
        }
        // Null response.body(): fixed text is shown.
        Snackbar snackbar = Snackbar.make(this.fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // A transport failure, such as no connection, shows the same fixed text as a null body,
        // and no retry is made.
        Snackbar snackbar = Snackbar.make(this.fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
