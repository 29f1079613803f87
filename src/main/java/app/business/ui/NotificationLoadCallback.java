/*
 * Handles the notifications response for BusinessNotificationFragment, writing straight into the
 * fragment's fields. A body with status code "1" and non-null data replaces the fragment's items
 * and installs a new NotificationAdapter. Every other outcome shows a black Snackbar with white
 * text, using the server message when a body exists and a generic text otherwise. Every path
 * dismisses the loading dialog passed in by loadNotifications.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.NotificationResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationLoadCallback implements Callback<NotificationResponse> {
    final BusinessNotificationFragment fragment;
    final LoadingDialog loadingDialog;

    NotificationLoadCallback(BusinessNotificationFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {

        // Retrofit returns a null body for unsuccessful responses, which leads to the generic
        // message. getStatusCode must be non-null, because equals is called on it.
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")){
                if (response.body().getData() != null){
                    fragment.notificationList.setVisibility(View.VISIBLE);
                    // Clearing responseItems empties the previous response's list before the field
                    // is pointed at the new data. items is cleared and refilled rather than
                    // replaced, so it stays the same list object the adapter reads.
                    fragment.responseItems.clear();
                    fragment.items.clear();
                    fragment.responseItems = response.body().getData();
                    fragment.items.addAll(fragment.responseItems);
                    // A new adapter is created on every successful load. The inner-class creation
                    // binds it to this fragment, so it reads this fragment's items.
                    fragment.adapter = fragment.new NotificationAdapter();
                    fragment.notificationList.setLayoutManager(fragment.layoutManager);
                    fragment.notificationList.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                }else {
                    loadingDialog.dismiss();
                    // The status is "1" but there is no data, so the dialog is dismissed first and
                    // the server message is then shown.
                    Snackbar snackbar = Snackbar.make(fragment.notificationList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    // The Snackbar's message TextView is looked up by the snackbar_text id so its
                    // text can be recolored white.
                    TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                    snackbar.show();
                }
            }else {
                Snackbar snackbar = Snackbar.make(fragment.notificationList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar.show();
                loadingDialog.dismiss();
            }

        } else {
            Snackbar snackbar = Snackbar.make(fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar.show();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        // Retrofit calls this for network errors and for failures while building the request or
        // reading the response; the dialog is dismissed before the generic message is shown.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(fragment.notificationList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar.show();
    }
}
