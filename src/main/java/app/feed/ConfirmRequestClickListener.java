/*
 * One-line handler that passes a request confirmation to the fragment.
 */
package app.feed;

import android.view.View;

/**
 * Confirm button of the "Response" sheet: accepts the friend request received from the row's user
 * (friend_request_confirm.php).
 */
class ConfirmRequestClickListener implements View.OnClickListener {
    final OptionsClickListener holder;

    ConfirmRequestClickListener(OptionsClickListener optionsClickListener) {
        this.holder = optionsClickListener;
    }

    @Override
    public void onClick(View v) {
        OptionsClickListener optionsClickListener = this.holder;
        // The assignment first stores the key in the view holder's tag, and that same value is
        // what confirmRequest receives.
        optionsClickListener.adapter.fragment.confirmRequest(optionsClickListener.holder.tag = optionsClickListener.post.getSendAccessKey());
    }
}
