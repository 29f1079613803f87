/*
 * Pages the business notification list as the user scrolls. On each scroll event it compares the
 * last visible row with the fragment's pageSize. On a match it moves offset and pageSize forward
 * by 10, shows the shared loading dialog (creating it if needed) and requests the next window,
 * with FeedLoadCallback appending the result.
 */
package app.business.ui;

import android.support.v7.widget.RecyclerView;

import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

class FeedScrollListener extends RecyclerView.OnScrollListener {
  final  BusinessNotificationFragment fragment;

  FeedScrollListener( BusinessNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Example: with offset 0 and pageSize 10, reaching row 9 sends offset 10 and pageSize 20. The
    // next request fires only once row 19 becomes the last visible row.
    int lastPosition = this.fragment.layoutManager.findLastVisibleItemPosition();
    // Load the next page of 10 once the last item of the current page is reached
    if (lastPosition == this.fragment.pageSize - 1) {
      this.fragment.offset = this.fragment.offset + 10;
      this.fragment.pageSize = this.fragment.pageSize + 10;
      // Reuses the fragment's dialog so successive pages share one loader. The null branch covers
      // a fragment that has not created one yet.
      if (this.fragment.loadingDialog != null) {
        if (!this.fragment.loadingDialog.isShowing()) {
          this.fragment.loadingDialog.show();
        }
      } else {
        this.fragment.loadingDialog = new LoadingDialog(this.fragment.getActivity());
        this.fragment.loadingDialog.show();
      }

      // The numbers are sent as strings by concatenating them with "". The key comes from the
      // fragment's prefs and is empty if missing.
      ApiClientHolder.getRetrofit().create(ApiService.class)
              .getBusinessNotifications("YOUR_API_KEY", this.fragment.prefs.getString("busi_access_key", ""), this.fragment.offset + "", this.fragment.pageSize + "")
              .enqueue(new FeedLoadCallback(this));

    }

  }
}
