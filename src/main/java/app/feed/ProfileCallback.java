/*
 * Fills ProfileFragment's personal details from the first entry of a ProfessionalListResponse,
 * then starts the education request. On success the text views are set and the contact area is
 * configured from the contact tag. When accessKey equals userId, the entry is also saved to
 * userPreferences. Every other outcome shows a Snackbar anchored on birthDateView and puts a
 * centred "No Data" in the about view. Every path with an attached activity ends in exactly one
 * call to fetchEducationList.
 */
package app.feed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<ProfessionalListResponse> {
    /**
     * Holds the views, lists, ids, selectedIndex and preferences read and written here;
     * getActivity() is checked before any of them is touched.
     */
    final ProfileFragment fragment;
    /**
     * Owned by the caller and dismissed on every path.
     */
    final LoadingDialog loadingDialog;

    ProfileCallback(ProfileFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<ProfessionalListResponse> call, Response<ProfessionalListResponse> response) {
        if (this.fragment.getActivity() == null) {
            this.loadingDialog.dismissDialog();
            return;
        }
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                    // The server list replaces userInfoDataList, and OtpVerifyClickListener later
                    // reads entry 0 of this same field.
                    this.fragment.userInfoDataList = response.body().getData();
                    // All fields come from entry 0. An empty data list is handled like null data
                    // below.
                    this.fragment.birthDateView.setText(this.fragment.userInfoDataList.get(0).getBirthday());
                    this.fragment.liveInView.setText(this.fragment.userInfoDataList.get(0).getCity());
                    this.fragment.occupationView.setText(this.fragment.userInfoDataList.get(0).getOccupation());
                    this.fragment.genderView.setText(this.fragment.userInfoDataList.get(0).getGender());
                    this.fragment.emailView.setText(this.fragment.userInfoDataList.get(0).getEmail());
                    this.fragment.websiteView.setText(this.fragment.userInfoDataList.get(0).getWebsite());
                    this.fragment.joinedView.setText(this.fragment.userInfoDataList.get(0).getJoinDate());
                    this.fragment.aboutMeView.setText(this.fragment.userInfoDataList.get(0).getAboutMe());
                    // A null or empty tag leaves selectedIndex at its previous value. A numeric
                    // tag such as "2" sets it to 2, while a non-numeric tag makes parseInt throw
                    // NumberFormatException before the dialog is dismissed.
                    if (this.fragment.userInfoDataList.get(0).getContactTag() != null && !this.fragment.userInfoDataList.get(0).getContactTag().equalsIgnoreCase("")) {
                        this.fragment.selectedIndex = Integer.parseInt(this.fragment.userInfoDataList.get(0).getContactTag());
                    }
                    // Contact status: 0 = no number added, 2 = number not verified by OTP
                    if (this.fragment.accessKey.equals(this.fragment.userId)) {
                        // When accessKey equals userId, tag 0 turns the hint into a red "Add
                        // Contact Number" link to AddContactNumburActivity. Tag 2 turns it into a
                        // red "OTP not verified" link to OtpVerifyActivity. Any other value, such
                        // as 1, writes the contact number into contactNumberView.
                        if (this.fragment.selectedIndex == 0) {
                            this.fragment.contactHintView.setText("Add Contact Number");
                            this.fragment.contactHintView.setVisibility(View.VISIBLE);
                            this.fragment.contactNumberView.setVisibility(View.GONE);
                            this.fragment.contactHintView.setTextColor(Color.RED);
                            // A new listener is attached on each successful load and replaces any
                            // earlier one on contactHintView.
                            this.fragment.contactHintView.setOnClickListener(new AddContactClickListener(this));
                        } else if (this.fragment.selectedIndex != 2) {
                            this.fragment.contactNumberView.setText(this.fragment.userInfoDataList.get(0).getContactNumber());
                        } else {
                            this.fragment.contactHintView.setVisibility(View.VISIBLE);
                            this.fragment.contactNumberView.setVisibility(View.GONE);
                            this.fragment.contactHintView.setTextColor(Color.RED);
                            this.fragment.contactHintView.setText("OTP not verified");
                            this.fragment.contactHintView.setOnClickListener(new OtpVerifyClickListener(this));
                        }
                    } else if (this.fragment.selectedIndex == 0) {
                        this.fragment.contactHintView.setVisibility(View.GONE);
                        this.fragment.contactNumberView.setVisibility(View.GONE);
                        this.fragment.contactHintView.setTextColor(Color.RED);
                    } else if (this.fragment.selectedIndex == 2) {
                        this.fragment.contactHintView.setVisibility(View.GONE);
                        this.fragment.contactNumberView.setVisibility(View.GONE);
                        this.fragment.contactHintView.setTextColor(Color.RED);
                        this.fragment.contactHintView.setText("OTP not verified");
                    } else {
                        this.fragment.contactNumberView.setText(this.fragment.userInfoDataList.get(0).getContactNumber());
                    }
                    // Only when accessKey equals userId is the entry copied into userPreferences
                    // under fixed keys, including "isMembership" set to true.
                    if (this.fragment.accessKey.equals(this.fragment.userId)) {
                        SharedPreferences.Editor editor = this.fragment.userPreferences.edit();
                        editor.putBoolean("isMembership", true);
                        // Values come straight from entry 0. A null field passed to putString
                        // removes that key rather than storing a value.
                        editor.putString("first_name", this.fragment.userInfoDataList.get(0).getFirstName());
                        editor.putString("last_name", this.fragment.userInfoDataList.get(0).getLastName());
                        editor.putString("email", this.fragment.userInfoDataList.get(0).getEmail());
                        editor.putString("website", this.fragment.userInfoDataList.get(0).getWebsite());
                        editor.putString("birthday", this.fragment.userInfoDataList.get(0).getBirthday());
                        editor.putString("country", this.fragment.userInfoDataList.get(0).getCountry());
                        editor.putString("state", this.fragment.userInfoDataList.get(0).getState());
                        editor.putString("city", this.fragment.userInfoDataList.get(0).getCity());
                        editor.putString("descripation", this.fragment.userInfoDataList.get(0).getAboutMe());
                        // user_id is taken from the server's entry, not from accessKey or userId.
                        editor.putString("user_id", this.fragment.userInfoDataList.get(0).getUserId());
                        // user_name joins first and last name with one space, so "Ann" and "Lee"
                        // give "Ann Lee"; a null part is written as the text "null".
                        editor.putString("user_name", this.fragment.userInfoDataList.get(0).getFirstName() + " " + this.fragment.userInfoDataList.get(0).getLastName());
                        editor.putString("user_image", this.fragment.userInfoDataList.get(0).getImage());
                        // apply() updates the in-memory preferences at once and writes them to
                        // disk in the background, without reporting errors.
                        editor.apply();
                    }
                    // Both branches pass a value equal to fragment.userId, because accessKey is
                    // used only when it equals userId.
                    if (this.fragment.accessKey.equals(this.fragment.userId)) {
                        this.fragment.fetchEducationList(this.fragment.accessKey);
                    } else {
                        this.fragment.fetchEducationList(this.fragment.userId);
                    }
                } else {
                    // Status "1" with null or empty data: the message is shown and "No Data" is centred in
                    // the about view (gravity 17 is Gravity.CENTER). Education is still requested.
                    Snackbar snackbar = Snackbar.make(this.fragment.birthDateView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                    ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();
                    this.fragment.aboutMeView.setGravity(17);
                    this.fragment.aboutMeView.setText("No Data");
                    // The dialog is dismissed before fetchEducationList, and the method then
                    // returns, so the final dismiss is not reached.
                    this.loadingDialog.dismissDialog();
                    if (!this.fragment.accessKey.equals(this.fragment.userId)) {
                        this.fragment.fetchEducationList(this.fragment.userId);
                    } else {
                        this.fragment.fetchEducationList(this.fragment.accessKey);
                    }
                    return;
                }
            } else {
                // Any status other than "1" is handled the same way as null data, with the server
                // message in the Snackbar.
                Snackbar snackbar2 = Snackbar.make(this.fragment.birthDateView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar2.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                View sbView2 = snackbar2.getView();
                sbView2.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                ((TextView) sbView2.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                snackbar2.show();
                // setGravity(17) stays on the about view for later responses, since no path here
                // resets it.
                this.fragment.aboutMeView.setGravity(17);
                this.fragment.aboutMeView.setText("No Data");
                this.loadingDialog.dismissDialog();
                if (!this.fragment.accessKey.equals(this.fragment.userId)) {
                    this.fragment.fetchEducationList(this.fragment.userId);
                } else {
                    this.fragment.fetchEducationList(this.fragment.accessKey);
                }
                return;
            }
        } else {
            // Null response.body(): fixed text is shown. Control falls through to the dismiss at the
            // end.
            Snackbar snackbar3 = Snackbar.make(this.fragment.birthDateView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            View sbView3 = snackbar3.getView();
            sbView3.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
            ((TextView) sbView3.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            snackbar3.show();
            this.fragment.aboutMeView.setGravity(17);
            this.fragment.aboutMeView.setText("No Data");
            if (this.fragment.accessKey.equals(this.fragment.userId)) {
                this.fragment.fetchEducationList(this.fragment.accessKey);
            } else {
                this.fragment.fetchEducationList(this.fragment.userId);
            }
        }
        // Reached only by the successful load and the null response.body() path. The other paths
        // dismiss and return earlier.
        this.loadingDialog.dismissDialog();
    }

    @Override
    public void onFailure(Call<ProfessionalListResponse> call, Throwable t) {
        // The dialog is closed before the activity check, so a detached fragment still loses its
        // dialog, and nothing else runs then.
        this.loadingDialog.dismissDialog();
        if (this.fragment.getActivity() == null) {
            return;
        }
        // There is no response body on failure, so fixed text is shown instead of a server
        // message.
        Snackbar snackbar = Snackbar.make(this.fragment.birthDateView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        // A failed request looks to the user like an empty profile, and the education section is
        // still requested.
        this.fragment.aboutMeView.setGravity(17);
        this.fragment.aboutMeView.setText("No Data");
        if (this.fragment.accessKey.equals(this.fragment.userId)) {
            this.fragment.fetchEducationList(this.fragment.accessKey);
        } else {
            this.fragment.fetchEducationList(this.fragment.userId);
        }
    }
}
