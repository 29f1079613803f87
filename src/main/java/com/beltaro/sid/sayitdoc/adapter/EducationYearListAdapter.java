/*
 * Spinner adapter that shows a caller-supplied value in row 0 while the spinner is closed. It
 * keeps its own array copy of the entries. Once the drop-down is first built, it puts the original
 * row-0 entry back. For example, with entries [Select, 2019, 2020] and value 2018, the closed
 * spinner shows 2018. After the list opens once, row 0 reads Select again. Every row view is
 * inflated fresh from row_edustion_year_list, and convertView is not reused.
 */
package com.beltaro.sid.sayitdoc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import java.util.ArrayList;

public class EducationYearListAdapter extends ArrayAdapter<String> {
    String[] items;
    String previousValue;
    Context context;
    boolean restorePending;

    public EducationYearListAdapter(Context context, int resource, ArrayList<String> items,
                                    String value) {
        super(context, resource, items);
        this.context = context;
        // Rows read their text from this copy, but the row count comes from the list given to the
        // superclass, so the two must keep the same length.
        this.items = items.toArray(new String[0]);
        restorePending = true;
        replaceFirstItem(value);
    }

    public View createItemView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_edustion_year_list, parent, false);

        TextView tv = (TextView) view.findViewById(R.id.tv_spinner);
        tv.setText(items[position]);
        return view;
    }

    /**
     * Saves the current row-0 text in previousValue so that getDropDownView can restore it.
     */
    public void replaceFirstItem(String item) {
        if (items.length == 0) {
            previousValue = items[0];
            items[0] = item;
        } else {
            previousValue = items[0];
            items[0] = item;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The restore happens once per adapter lifetime, because restorePending is never set back
        // to true. A later replaceFirstItem call therefore stays visible in both views.
        if (restorePending) {
            items[0] = previousValue;
            restorePending = false;
        }
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        notifyDataSetChanged();
        return createItemView(position, convertView, parent);
    }
}
