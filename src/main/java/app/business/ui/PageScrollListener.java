/*
 * Loads further timeline pages as the user scrolls the list in BusinessTimelineFragment.
 * onScrolled compares the last visible position with pageSize - 1. On a match it moves both page
 * and pageSize forward by 10, shows the fragment's shared loading dialog (creating it if absent)
 * and sends getBusinessTimeline with those values as strings. EmployeePageCallback appends the
 * returned page.
 */
package app.business.ui;

import android.support.v7.widget.RecyclerView;

import app.business.model.PostListResponse;
import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class PageScrollListener extends RecyclerView.OnScrollListener {
    final BusinessTimelineFragment fragment;

    PageScrollListener(BusinessTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastPosition =
                fragment.layoutManager.findLastVisibleItemPosition();
        // Load the next page once the last item of the current page is reached
        if (lastPosition ==
                fragment.pageSize - 1) {
            fragment.page += 10;
            fragment.pageSize = fragment.pageSize + 10;
            // An existing dialog is reused and only shown if it is hidden, so repeated triggers do
            // not stack dialogs.
            if (fragment.loadingDialog != null) {
                if (!fragment.loadingDialog.isLoadingShown())
                    fragment.loadingDialog.showLoading();
            } else {
                fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
                fragment.loadingDialog.showLoading();
            }
            ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
            retrofit2.Call<PostListResponse> call = restAdapter
                    .getBusinessTimeline("U0oTEEB9RYZhGZF8RYkotPBNBVCoU",
                            fragment.preferences.getString("access_key", ""),
                            fragment.userId,
                            fragment.page + "",
                            fragment.pageSize + "");
            call.enqueue(new EmployeePageCallback(this));
        }
    }
}
