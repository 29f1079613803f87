/*
 * Applies one page of notifications, fetched by InfiniteScrollListener, to the shared state of its
 * NotificationFragment. On status "1" with data, the page replaces the fragment's notifications
 * list and is appended to displayedNotifications, which the adapter shows. The list is then
 * redrawn and the progress dialog closed. Any other outcome shows a white-on-black snackbar: the
 * server's message when a body arrived, or a generic message for a missing body or a network
 * failure.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.NotificationResponse;
import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageLoadCallback implements Callback<NotificationResponse> {
    final InfiniteScrollListener outer;

    PageLoadCallback(InfiniteScrollListener infiniteScrollListener) {
        this.outer = infiniteScrollListener;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        Snackbar snackbar;
        NotificationFragment fragment = this.outer.fragment;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    fragment.notificationList.setVisibility(View.VISIBLE);
                    // notifications holds only the latest page, while this code only ever appends
                    // to displayedNotifications. For example, after two pages of 10 arrive here,
                    // notifications has 10 entries and displayedNotifications has 20.
                    fragment.notifications.clear();
                    fragment.notifications = response.body().getData();
                    fragment.displayedNotifications.addAll(fragment.notifications);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressDialog.dismiss();
                    return;
                }
                // Status "1" with no data dismisses the dialog here and then still goes on to show
                // the server's message.
                fragment.progressDialog.dismiss();
            }
            snackbar = Snackbar.make(fragment.notificationList, response.body().getMessage(), Snackbar.LENGTH_LONG);
        } else {
            snackbar = Snackbar.make(fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        }
        // White text on black background.
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        // On the error path the dialog is dismissed last, so it stays up until the snackbar is
        // shown.
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        NotificationFragment fragment = this.outer.fragment;
        fragment.progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        ((TextView) snackView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
