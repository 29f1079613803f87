/*
 * Handles the Retrofit reply for the menu's profile request. On a status code of "1" it stores the
 * returned list on the fragment, loads the first entry's image into profileImage with Picasso and
 * writes that entry's name into userNameText. Three cases show a long black snackbar with white
 * text, anchored on profileImage: a status other than "1" uses the server's message, while a null
 * body or a transport failure uses a fixed text. The callback reads and writes the fragment's
 * fields directly, so the fragment's views must already be bound when the reply arrives.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import app.model.ProfessionalListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class CoverLoadCallback implements Callback<ProfessionalListResponse> {
    final MenuFragment fragment;

    CoverLoadCallback(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // The new empty list is replaced at once by getData(), so items ends up as
                // whatever list the body holds.
                this.fragment.items = new ArrayList<>();
                this.fragment.items = response.body().getData();
                // The data must hold at least one entry. The photo is requested only when the first
                // entry's getImage() is non-null; the name is shown either way.
                if (this.fragment.items.get(0).getImage() != null) {
                    com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.with(this.fragment.getContext()).load(this.fragment.items.get(0).getImage());
                    // The cover thumbnail drawable is shown while the image downloads.
                    load.placeholder(R.drawable.ic_cover_thumb);
                    load.into(this.fragment.profileImage);
                }
                // The first and last names are joined with two spaces.
                this.fragment.userNameText.setText(this.fragment.items.get(0).getFirstName() + "  " + this.fragment.items.get(0).getLastName());
            } else {
                // The status is not "1" but the body is present, so the server's own message is
                // shown.
                Snackbar snackbar = Snackbar
                        .make(this.fragment.profileImage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorBlack));
                // The snackbar's built-in text view is found by the support library's
                // snackbar_text id so its colour can be set to white.
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // A null body, which Retrofit gives for a non-2xx HTTP reply, falls back to a fixed
            // message.
            Snackbar snackbar = Snackbar
                    .make(this.fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // Network and conversion failures get the same fixed-text snackbar as a null body.
        Snackbar snackbar = Snackbar
                .make(this.fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorwhite));
        snackbar.show();
    }
}
