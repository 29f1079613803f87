/*
 * Receives the next page of business notifications requested by FeedScrollListener and appends it
 * to the fragment's list. It reaches the fragment through the scroll listener and uses its lists,
 * adapter, loading dialog and RecyclerView. A failure or a non-success status shows a black
 * snackbar with white text anchored on the notification list. The loading dialog shown by the
 * scroll listener is dismissed on every path.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.NotificationResponse;
import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedLoadCallback implements Callback<NotificationResponse> {
  final FeedScrollListener fragment;

  FeedLoadCallback(FeedScrollListener fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<NotificationResponse> call, Throwable t) {
    // The call failed outright, for example with no network. The loader is hidden and a fixed
    // message is shown.
    this.fragment.fragment.loadingDialog.dismiss();
    Snackbar snackbar = Snackbar.make(this.fragment.fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
    snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorBlack));
    ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
    snackbar.show();
  }

  @Override
  public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
    // Retrofit returns a null body for an unsuccessful HTTP status. That case goes to the generic
    // message in the else branch.
    if (response.body() != null) {
      // Success is the string "1". Any other code falls through to a snackbar carrying the
      // server's message.
      if (response.body().getStatusCode().equals("1")) {
        if (response.body().getData() != null) {
          this.fragment.fragment.notificationList.setVisibility(View.VISIBLE);
          // The previous page's list is emptied, then the field is replaced by the new page. items
          // keeps every page, so with pages of 10 it grows to 10, 20, then 30 rows.
          this.fragment.fragment.responseItems.clear();
          this.fragment.fragment.responseItems = response.body().getData();
          // The adapter is notified after appending so the new rows appear.
          this.fragment.fragment.items.addAll(this.fragment.fragment.responseItems);
          this.fragment.fragment.adapter.notifyDataSetChanged();
          this.fragment.fragment.loadingDialog.dismiss();
          return;
        }

        // A status of "1" with no data hides the loader and then still shows the server's message
        // below.
        this.fragment.fragment.loadingDialog.dismiss();
      }

      Snackbar snackbar = Snackbar.make(this.fragment.fragment.notificationList, response.body().getMessage(), Snackbar.LENGTH_LONG);
      snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorBlack));
      ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
      snackbar.show();
    } else {
      Snackbar snackbar = Snackbar.make(this.fragment.fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
      snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorBlack));
      ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.fragment.getActivity(), R.color.colorwhite));
      snackbar.show();
    }

    // Reached after either snackbar. Dismissing a dialog that is already hidden has no effect.
    this.fragment.fragment.loadingDialog.dismiss();
  }
}
