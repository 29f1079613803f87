/*
 * Loads further feed pages into the home fragment as the user scrolls its posts list. When the
 * last visible item reaches the end of the loaded range, it advances the fragment's page and
 * pageSize and shows the shared loading dialog. It then enqueues a post-wall request whose reply
 * goes to a FeedCallback built from this listener.
 */
package app.feed;

import android.support.v7.widget.RecyclerView;

import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.network.ApiClientHolder;
import app.network.ApiService;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    PagingScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Request the next page once the last loaded item is reached. pageSize grows at once, so
        // further scroll events at the same position send no second request.
        if (fragment.layoutManager.findLastVisibleItemPosition() == fragment.pageSize-1)
        {
            // Example: with page 0, loadCount 10 and pageSize 10, reaching position 9 sets page to
            // 10 and pageSize to 20.
            fragment.page = fragment.page+fragment.loadCount;
            fragment.pageSize = fragment.pageSize+10;

            // The fragment's dialog is reused when it exists and created on first use, so repeated
            // loads share one dialog.
            if (fragment.loadingDialog != null) {
                if (!fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.show();
                }
            } else {
                fragment.loadingDialog = new LoadingDialog(fragment.getActivity());
                fragment.loadingDialog.show();
            }

            // Page and pageSize go to the server as strings, along with the saved access key or an
            // empty string when none is stored.
            ApiClientHolder.getRetrofit()
                    .create(ApiService.class)
                    .getPostWall(
                            "U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                            fragment.prefs.getString("access_key", ""),
                            fragment.page+"",
                            fragment.pageSize+""
                    )
                    .enqueue(new FeedCallback(this));
        }
    }
}
