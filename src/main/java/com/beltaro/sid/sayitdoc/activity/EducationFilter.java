/*
 * Supplies suggestions to EducationActivity.SuggestionAdapter. performFiltering gets the matches
 * for the typed text from EducationActivity.getPlacePredictions, and publishResults stores them in
 * the adapter and refreshes its views.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.widget.Filter;

import java.util.ArrayList;

class EducationFilter extends Filter {
    final EducationActivity.SuggestionAdapter adapter;

    EducationFilter(EducationActivity.SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A null constraint returns empty results with count 0, so publishResults invalidates the
        // adapter.
        if (constraint != null) {

            filterResults.values = EducationActivity.getPlacePredictions(constraint.toString());
            filterResults.count = ((ArrayList) filterResults.values).size();

        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults results) {
        // Without values the adapter keeps its previous suggestions list and only its notification
        // changes.
        if (results != null && results.values != null)
            adapter.suggestions = (ArrayList) results.values;
        if (results != null && results.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }
}
