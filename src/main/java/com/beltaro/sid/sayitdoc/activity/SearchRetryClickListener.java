/*
 * Retry link on the search screen. When the network is back, a tap hides the no-internet layout
 * and shows the result list again. While offline, a tap changes nothing.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.view.View;

import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

class SearchRetryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchRetryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.internetLayout.setVisibility(View.GONE);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
