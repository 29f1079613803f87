/*
 * Base RecyclerView holder whose bind stores the row position in a private field and then calls
 * the subclass hook onBind.
 */
package com.beltaro.sid.sayitdoc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    private int position;

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position) {
        this.position = position;
        onBind();
    }

    protected abstract void onBind();
}
