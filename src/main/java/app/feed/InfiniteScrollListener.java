/*
 * Scroll listener on the notification list that loads further pages. When the last visible
 * position reaches the end of the requested window, it moves the fragment's offset and page size
 * forward by 10. It then shows a loading dialog, creating one on first use, and requests the next
 * window; PageLoadCallback applies the result to the fragment.
 */
package app.feed;

import android.support.v7.widget.RecyclerView;

import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    final NotificationFragment fragment;

    InfiniteScrollListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Request the next page of 10 once the last loaded item is reached.
        if (this.fragment.layoutManager.findLastVisibleItemPosition() == this.fragment.pageSize - 1) {
            // With pageSize 10 the check fires at position 9. pageSize then becomes 20, so it next
            // fires at position 19, and offset grows by 10 each time.
            this.fragment.offset += 10;
            this.fragment.pageSize += 10;
            if (this.fragment.progressDialog != null) {
                if (!this.fragment.progressDialog.isShowing()) {
                    this.fragment.progressDialog.show();
                }
            } else {
                this.fragment.progressDialog = new LoadingDialog(this.fragment.getActivity());
                this.fragment.progressDialog.show();
            }
            // Offset and size are sent as strings, and the access key comes from preferences,
            // empty if unset.
            ApiClientHolder.getRetrofit().create(ApiService.class).getNotifications("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", this.fragment.preferences.getString("access_key", ""), "" + this.fragment.offset, "" + this.fragment.pageSize).enqueue(new PageLoadCallback(this));
        }
    }
}
