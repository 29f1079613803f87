/*
 * Handles the Retrofit reply carrying the user's professional entries for ProfileFragment. A
 * status "1" reply with data refills the fragment's two lists and builds a new adapter for its
 * RecyclerView. A "1" reply without data, any other status, a null body or a transport failure
 * instead hides the edit button, shows the empty view and posts a black snackbar with white text.
 * The callback writes the fragment's fields directly, so those views and lists must exist before
 * the request is sent. When the fragment has lost its activity, only the progress dialog is
 * closed, since the colour lookups need that activity.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.GroupListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ProfileFragment's professional list from a GroupListResponse. Every path, including the
 * Throwable one, dismisses the progress dialog.
 */
class ProfileProfessionalListCallback implements Callback<GroupListResponse> {
    /**
     * Fragment whose lists, views and adapter this callback changes; its getActivity() decides
     * whether any view work runs.
     */
    final ProfileFragment host;
    /**
     * Dialog opened by the caller; each branch below that completes normally dismisses it exactly
     * once.
     */
    final LoadingDialog progress;

    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    ProfileProfessionalListCallback(ProfileFragment host, LoadingDialog progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<GroupListResponse> call, Response<GroupListResponse> response) {
        // A fragment detached while the request ran returns null here, and ContextCompat.getColor
        // below would have no activity, so only the dialog is closed.
        if (host.getActivity() == null) {
            progress.dismiss();
            return;
        }
        if (response.body() != null) {
            // Only status "1" counts as success; a null status throws before any branch runs.
            if (response.body().getStatusCode().equals("1")) {
                // A "1" status with a null data list goes to the else branch, which leaves the old
                // rows in the lists and only switches the screen to its empty state.
                if (response.body().getData() != null) {
                    // The clears act on the old lists. professionalList keeps its identity and is
                    // refilled, while professionalDataList is replaced by the response data.
                    host.professionalDataList.clear();
                    host.professionalList.clear();
                    host.professionalDataList = response.body().getData();
                    host.professionalList.addAll(host.professionalDataList);
                    // A fresh adapter is made on every success and set after the layout manager.
                    host.professionalAdapter = host.new ProfessionalAdapter();
                    host.professionalRecyclerView.setLayoutManager(host.professionalLayoutManager);
                    host.professionalRecyclerView.setAdapter(host.professionalAdapter);
                    host.professionalAdapter.notifyDataSetChanged();
                    // The dialog closes only after the adapter is set and notified.
                    progress.dismiss();
                } else {
                    // Status "1" with no data gives the same empty state as a failed status: edit
                    // button gone, empty view shown.
                    host.professionalEditButton.setVisibility(View.GONE);
                    host.professionalEmptyView.setVisibility(View.VISIBLE);
                    progress.dismiss();
                    // Messages are attached to educationRecyclerView, with a colorBlack background
                    // and colorwhite text on the snackbar_text view.
                    Snackbar snackbar2 = Snackbar.make(host.educationRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar2.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                    snackbar2.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorBlack));
                    // The message view is found by its snackbar_text id so its colour can be set;
                    // setActionTextColor only colours an action, and none of these snackbars adds
                    // one.
                    TextView textView1 = (TextView) snackbar2.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                    snackbar2.show();
                }
            } else {
                // Any status other than "1" shows the server's own message; in this branch the
                // dialog is dismissed after the snackbar is shown rather than before.
                host.professionalEditButton.setVisibility(View.GONE);
                host.professionalEmptyView.setVisibility(View.VISIBLE);
                Snackbar snackbar3 = Snackbar.make(host.educationRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar3.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                snackbar3.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorBlack));
                TextView textView2 = (TextView) snackbar3.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView2.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
                snackbar3.show();
                progress.dismiss();
            }
        } else {
            // A null body has no message to show; the same empty state as a failed status is used.
            host.professionalEditButton.setVisibility(View.GONE);
            host.professionalEmptyView.setVisibility(View.VISIBLE);
            // No server message exists here, so fixed text is used.
            Snackbar snackbar4 = Snackbar.make(host.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar4.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
            snackbar4.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorBlack));
            TextView textView3 = (TextView) snackbar4.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView3.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
            snackbar4.show();
            progress.dismiss();
        }
    }

    @Override
    public void onFailure(Call<GroupListResponse> call, Throwable t) {
        // Dismissed before the activity check, so the dialog closes even when the fragment is
        // detached.
        progress.dismiss();
        if (host.getActivity() == null) {
            return;
        }
        // Same empty state as the failed-status branches, set in the opposite order, which has no
        // visible effect.
        host.professionalEmptyView.setVisibility(View.VISIBLE);
        host.professionalEditButton.setVisibility(View.GONE);
        Snackbar snackbar5 = Snackbar.make(host.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar5.setActionTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
        snackbar5.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorBlack));
        TextView textView4 = (TextView) snackbar5.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView4.setTextColor(android.support.v4.content.ContextCompat.getColor(host.getActivity(),R.color.colorwhite));
        snackbar5.show();
    }
}
