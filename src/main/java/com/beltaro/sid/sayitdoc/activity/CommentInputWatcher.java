/*
 * Shows the comment send button only while the comment box holds text that does not start with a
 * space, and checks this again in each of the three TextWatcher callbacks. Each callback reads the
 * activity's input field and sets the activity's send button. The last check in each method
 * decides the result.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CommentInputWatcher implements TextWatcher {
    final CommentListActivity activity;

    CommentInputWatcher(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (activity.commentInput.getText().toString().equals(" ") || activity.commentInput.getText().toString().equals("")) {
            activity.sendButton.setVisibility(View.GONE);
        }

        // Only the first character is tested: " hi" hides the button, while "hi " shows it.
        if (activity.commentInput.getText().toString().length()==0 || activity.commentInput.getText().toString().startsWith(" ")) {
            activity.sendButton.setVisibility(View.GONE);
        } else{
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // TextWatcher calls this before the edit is applied, so the field still holds the old text
        // here.
        if (activity.commentInput.getText().toString().equals(" ") || activity.commentInput.getText().toString().equals("")) {
            activity.sendButton.setVisibility(View.GONE);
        }

        // This check looks only at emptiness, not at a leading space, so the old text " x" shows
        // the button until the next callback runs.
        if (activity.commentInput.getText().toString().length()==0) {
            activity.sendButton.setVisibility(View.GONE);
        } else{
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String firstCharacter = "";
        // In this callback s already holds the new text; when the field is neither empty nor one
        // space, the first character of s decides.
        if (!activity.commentInput.getText().toString().equals(" ") && !activity.commentInput.getText().toString().equals("") ) {

            if (s.length() > 0) {
                firstCharacter = s.subSequence(0, 1).toString();
            }

            if(!firstCharacter.contentEquals(" ")) {
                activity.sendButton.setVisibility(View.VISIBLE);
            } else{
                activity.sendButton.setVisibility(View.GONE);
            }

        }else {
            activity.sendButton.setVisibility(View.GONE);
        }
    }
}
