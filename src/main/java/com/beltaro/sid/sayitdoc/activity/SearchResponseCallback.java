/*
 * Fills SearchActivity's result list from a member search reply. On status "1" with data, it
 * replaces allItems with the returned list and copies it into filteredItems. It then builds a new
 * SearchAdapter, attaches it with the activity's layout manager and hides the no-result text.
 * Other statuses show the server message, and an empty body or a failure shows a generic message.
 * Both appear as a black snackbar on the recycler view.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.MemberListResponse;

import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchResponseCallback implements Callback<MemberListResponse> {
    final SearchActivity activity;

    SearchResponseCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MemberListResponse> fcall, Response<MemberListResponse> fresponse) {
        if (fresponse.body() != null) {
            // Both checks are required. A success status with null data takes the else branch and
            // shows the server message instead of touching the lists.
            if (fresponse.body().getStatusCode().equals("1") &&
                    fresponse.body().getData() != null) {
                activity.noResultText.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                // filteredItems is cleared and refilled in place, so it keeps the same list
                // object. allItems is cleared and then pointed at the response's list.
                activity.filteredItems.clear();
                activity.allItems.clear();
                // From here on allItems is the list object held by the response body, not a copy
                // of it.
                activity.allItems = fresponse.body().getData();
                // filteredItems starts with every returned member, so all results are present
                // before any filtering.
                activity.filteredItems.addAll(activity.allItems);
                // activity.new builds the inner adapter bound to this activity instance. A new
                // adapter replaces the old one on every successful reply.
                activity.searchAdapter = activity.new SearchAdapter();
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setAdapter(activity.searchAdapter);
                activity.searchAdapter.notifyDataSetChanged();

            } else {
                // On a non-success reply, earlier results, the recycler view and the no-result
                // text are left exactly as they were.
                final Snackbar snackbar = Snackbar.make(activity.recyclerView, fresponse.body().getMessage(),
                        Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

                TextView textView =  sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

                snackbar.show();
            }
        }else {
            // A null body means a non-2xx or empty reply, so no server message is available and a
            // fixed text is used.
            final Snackbar snackbar = Snackbar.make(activity.recyclerView, "Something went wrong...!!",
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<MemberListResponse> fcall, Throwable f) {
        final Snackbar snackbar = Snackbar.make(activity.recyclerView, "Something went wrong...!!",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));

        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));

        snackbar.show();
    }
}
