/*
 * Handles a page of timeline posts for BusinessTimelineFragment and sets up the list that later
 * pages extend. With a "1" status and data, it shows recyclerView, points posts at the returned
 * page, appends that page to postList and then attaches the adapter. EmployeePageCallback later
 * appends to the same postList and only notifies that adapter. Other outcomes show a black
 * Snackbar on recyclerView with the server's message or a generic one. Each path hides the dialog
 * passed to the constructor, not the fragment's loadingDialog field.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.business.model.PostListResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles the first load of the timeline. Unlike EmployeePageCallback, it builds a new BusinessPostAdapter
 * and attaches it together with the layout manager.
 */
class FriendsPageCallback implements retrofit2.Callback<PostListResponse> {
    /**
     * The dialog shown by the caller for this request; it is hidden here on every path.
     */
    private final LoadingDialog loadingDialog;
    private final BusinessTimelineFragment fragment;

    FriendsPageCallback(BusinessTimelineFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<PostListResponse> call, retrofit2.Response<PostListResponse> response) {
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    // posts is emptied and then replaced, so after this it holds only the returned
                    // page.
                    fragment.posts.clear();
                    fragment.posts = response.body().getData();
                    // postList is not cleared here, so a second call appends its page after the
                    // posts already held rather than replacing them.
                    fragment.postList.addAll(fragment.posts);
                    fragment.adapter = fragment.new BusinessPostAdapter();
                    // RecyclerView shows no rows without a layout manager, so the layout manager
                    // is set together with the new adapter.
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    // The notification follows setAdapter, so the adapter binds the posts already
                    // appended.
                    fragment.adapter.notifyDataSetChanged();
                    loadingDialog.hideLoading();
                    return;
                } else {
                    // A "1" status with no data list hides the dialog first and returns after the
                    // message, skipping the trailing hide.
                    loadingDialog.hideLoading();
                    Snackbar snackbar = Snackbar.make(fragment.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                            .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();
                    return;
                }
            } else {
                // A non-"1" status shows the server's message and then falls through to the
                // trailing hideLoading.
                Snackbar snackbar = Snackbar.make(fragment.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
        } else {
            // A null body, which Retrofit gives for an error status, has no message field, so the
            // generic text is shown.
            Snackbar snackbar = Snackbar.make(fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
        }
        // Only the non-"1" status and null-body branches reach this point.
        loadingDialog.hideLoading();
    }

    @Override
    public void onFailure(retrofit2.Call<PostListResponse> call, Throwable t) {
        // On a transport or conversion failure the dialog is closed first, then the generic
        // message is shown.
        loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
