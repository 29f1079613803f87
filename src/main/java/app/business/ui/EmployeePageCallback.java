/*
 * Handles each further page of timeline posts that PageScrollListener requests, reaching the
 * BusinessTimelineFragment through that listener's fragment field. A "1" status with data shows
 * the recycler view, appends the page to fragment.postList and notifies the adapter already
 * attached. Posts loaded earlier therefore stay in place, but the fragment's adapter must already
 * exist before this callback runs. Every other outcome shows a black Snackbar on the recycler view
 * with the server's message or a generic one. The dialog hidden here is the fragment's shared
 * loadingDialog, which the scroll listener shows before each request.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.business.model.PostListResponse;

class EmployeePageCallback implements retrofit2.Callback<PostListResponse> {
    /**
     * The listener that issued the request; only its fragment field is used here.
     */
    private final PageScrollListener owner;

    EmployeePageCallback(PageScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<PostListResponse> call, retrofit2.Response<PostListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                // A "1" status that carries no data list is treated like an error and shows the
                // server's message.
                if (response.body().getData() != null) {
                    owner.fragment.recyclerView.setVisibility(View.VISIBLE);
                    // posts ends up holding only the newest page: the old list is emptied and the
                    // field is then pointed at the returned list. postList keeps accumulating, so
                    // with 10 posts already loaded and 10 returned, postList holds 20 while posts
                    // holds 10.
                    owner.fragment.posts.clear();
                    owner.fragment.posts = response.body().getData();
                    owner.fragment.postList.addAll(owner.fragment.posts);
                    // notifyDataSetChanged rebinds the whole list rather than only the rows just
                    // added.
                    owner.fragment.adapter.notifyDataSetChanged();
                    owner.fragment.loadingDialog.hideLoading();
                    return;
                } else {
                    // The dialog is hidden before the message so the Snackbar is not left behind
                    // an open dialog.
                    owner.fragment.loadingDialog.hideLoading();
                    Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorBlack));
                    ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                            .setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();
                }
            } else {
                // A non-"1" status has no early return, so the shared hideLoading at the end
                // closes the dialog after the message.
                Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // When response.body() is null, a generic message is shown instead.
            Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
        // Runs for the non-"1" status and the null-body branches; the data branches have already
        // hidden the dialog and returned.
        owner.fragment.loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<PostListResponse> call, Throwable t) {
        // With no reply to read, the shared dialog is closed first and only the generic text is
        // shown.
        owner.fragment.loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(owner.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
