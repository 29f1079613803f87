/*
 * Keeps the send button of BusinessCommentListActivity in step with its commentText field as the
 * user types. Android calls the three hooks in the order beforeTextChanged, onTextChanged,
 * afterTextChanged for each edit. Each hook reads the field itself, and afterTextChanged runs
 * last, so its check decides the visibility left on screen.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Hides the send button while the comment is empty or starts with a space. */
class CommentInputWatcher implements TextWatcher {

    final BusinessCommentListActivity activity;

    CommentInputWatcher(BusinessCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.activity.commentText.getText().toString().length() == 0 || this.activity.commentText.getText().toString().startsWith(" ")) {
            this.activity.sendButton.setVisibility(View.GONE);
            return;
        }
        this.activity.sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This hook sees the text before the edit. For example, typing "a" into an empty box first
        // hides the button here; the two later hooks then show it.
        if (this.activity.commentText.getText().toString().length() == 0) {
            this.activity.sendButton.setVisibility(View.GONE);
            return;
        }
        this.activity.sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both the field and the new sequence are checked for a leading space. For example, " hi"
        // hides the button, while "hi " shows it.
        if (this.activity.commentText.getText().toString().startsWith(" ") || (s.length() > 0 && s.subSequence(0, 1).toString().contentEquals(" "))) {
            this.activity.sendButton.setVisibility(View.GONE);
            return;
        }
        this.activity.sendButton.setVisibility(View.VISIBLE);
    }
}
