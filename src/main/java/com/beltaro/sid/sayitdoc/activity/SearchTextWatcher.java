/*
 * Runs a search on the search activity's whole text every time the user edits the search field.
 * Only the after-change callback does any work.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {

        activity = searchActivity;
    }

    /**
     * Nothing happens before or during an edit; the search waits until the Editable holds its
     * final text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // the length checks have no effect; every change runs a search
        if (activity.searchEditText.getText().toString().length() == 1) {

        } else if (activity.searchEditText.getText().toString().length() == 2) {

        } else if (activity.searchEditText.getText().toString().length() == 3) {

        } else if (activity.searchEditText.getText().toString().length() == 4) {

        } else if (activity.searchEditText.getText().toString().length() == 5) {

        } else if (activity.searchEditText.getText().toString().length() > 5) {

        }
        // The query is read from the field again rather than from s, so it is always the full
        // current text, including after the field is cleared.
        activity.search(activity.searchEditText.getText().toString());
    }
}
