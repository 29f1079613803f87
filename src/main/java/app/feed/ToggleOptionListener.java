package app.feed;

import android.view.View;

/**
 * Unblock action from the options menu, mirroring ToggleClickListener.
 */
class ToggleOptionListener implements View.OnClickListener {
    final OptionsClickListener holder;

    ToggleOptionListener(OptionsClickListener optionsClickListener) {
        this.holder = optionsClickListener;
    }

    @Override
    public void onClick(View v) {
        OptionsClickListener optionsClickListener = this.holder;
        // Stores the value in tag and passes the same value to deleteRequest.
        optionsClickListener.adapter.fragment.deleteRequest(optionsClickListener.holder.tag = optionsClickListener.post.getSendAccessKey());
    }
}
