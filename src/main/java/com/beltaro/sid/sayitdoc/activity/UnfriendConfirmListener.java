/*
 * Deletes a private practice when the dialog button it is set on is pressed. The which value is
 * ignored. The practice deleted is the one whose ppdId sits at the stored position in the
 * activity's practices list.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.DialogInterface;

class UnfriendConfirmListener implements DialogInterface.OnClickListener {

    final PrivatePracticeDeleteClickListener holder;

    UnfriendConfirmListener(PrivatePracticeDeleteClickListener holder){
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.activity.deletePractice
                (holder.adapter.activity.practices.get(holder.position).getPpdId());
    }
}
