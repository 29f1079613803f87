package app.feed;

import android.view.View;

/**
 * Block action from the options menu.
 */
class ToggleClickListener implements View.OnClickListener {
    final OptionsClickListener holder;

    ToggleClickListener(OptionsClickListener optionsClickListener) {
        this.holder = optionsClickListener;
    }

    @Override
    public void onClick(View v) {
        OptionsClickListener optionsClickListener = this.holder;
        // The same value is stored in tag and passed to blockUser.
        optionsClickListener.adapter.fragment.blockUser(optionsClickListener.holder.tag = optionsClickListener.post.getSendAccessKey());
    }
}
