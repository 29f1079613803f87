/*
 * Handles the business profile response for BusinessProfileFragment. With a body whose status code
 * is "1", it writes start date, city, address, website and join date into the fragment's text
 * views. It also stores name, category, start date, website, address, country, state, city and
 * description in the BusinessDetail preferences, along with isMembership set to true. Any other
 * outcome shows a black Snackbar on liveInText, and every path dismisses the loading dialog.
 */
package app.business.ui;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.business.model.BusinessDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileLoadCallback implements Callback<BusinessDetail> {
    final BusinessProfileFragment fragment;
    final LoadingDialog loadingDialog;

    ProfileLoadCallback(BusinessProfileFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BusinessDetail> call, Response<BusinessDetail> response) {

        // A null body, as Retrofit returns for unsuccessful responses, leads to the generic
        // message. getStatusCode must be non-null, because equals is called on it.
        if (response.body() != null){
            if (response.body().getStatusCode().equals("1")){

                fragment.dateText.setText(response.body().getStartDate());
                fragment.liveInText.setText(response.body().getCity());
                fragment.addressText.setText(response.body().getAddress());
                fragment.websiteText.setText(response.body().getWebsite());
                fragment.joinedText.setText(response.body().getJoinDate());
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background, so code in this process that reads BusinessDetail afterwards sees
                // the new values.
                SharedPreferences.Editor editor = fragment.businessPrefs.edit();
                // This flag is set on every response with status code "1", whatever fields come
                // back.
                editor.putBoolean("isMembership", true);
                editor.putString("company_name", response.body().getBusinessName());
                editor.putString("company_cat", response.body().getCategory());
                editor.putString("Date", response.body().getStartDate());
                editor.putString("Bwebsite", response.body().getWebsite());
                editor.putString("Address", response.body().getAddress());
                editor.putString("Bcountry", response.body().getCountry());
                editor.putString("Bstate", response.body().getState());
                editor.putString("Bcity", response.body().getCity());
                editor.putString("descripation", response.body().getDescription());
                editor.apply();
                loadingDialog.dismiss();

            }else {
                // The Snackbar is anchored on liveInText, which is bound once onCreateView has
                // run. Here the server message is shown before the dialog is dismissed.
                Snackbar snackbar = Snackbar.make(fragment.liveInText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
                loadingDialog.dismiss();
            }
        }else {
            Snackbar snackbar = Snackbar.make(fragment.liveInText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar.show();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<BusinessDetail> call, Throwable t) {
        // Retrofit calls this for network errors and for failures while building the request or
        // reading the response; the dialog is dismissed before the generic message is shown.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.liveInText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar.show();
    }
}
