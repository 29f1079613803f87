package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Loads profile entries for HomeFragment into pageList and an image into profileImage. This
 * callback holds no loading dialog, so no path dismisses one.
 */
class CoverImageCallback implements d_2<ProfessionalListResponse> {
    final HomeFragment fragment;

    CoverImageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, u<ProfessionalListResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                // pageList is replaced by the response list. The data must hold at least one
                // entry, because get(0) on an empty list throws IndexOutOfBoundsException and null
                // data throws NullPointerException.
                this.fragment.pageList = response.a().getData();
                // The image is requested only when entry 0 has a non-null cover image, and the URL
                // used is getUserImage(). With a null cover image, profileImage keeps its current
                // content.
                if (this.fragment.pageList.get(0).getCoverImage() != null) {
                    c.e.a.J request = c.e.a.C.a(this.fragment.d()).a(this.fragment.pageList.get(0).getUserImage());
                    request.a(R.drawable.ic_cover_thumb);
                    request.a(this.fragment.profileImage);
                    return;
                }
                return;
            }
            // Non-"1" status: the server message is shown, anchored on profileImage.
            Snackbar snackbar = Snackbar.make(this.fragment.profileImage, response.a().getMessage(), 0);
            snackbar.e(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.d(), R.color.colorBlack));
            ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
            snackbar.l();
            return;
        }
        // Null response.a(): fixed text is shown.
        Snackbar snackbar = Snackbar.make(this.fragment.profileImage, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.d(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
        snackbar.l();
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, Throwable t) {
        Snackbar snackbar = Snackbar.make(this.fragment.profileImage, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.d(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
