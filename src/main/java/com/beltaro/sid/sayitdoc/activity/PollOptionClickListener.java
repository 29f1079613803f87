/*
 * Click handler for one poll option row: it opens PollsViewActivity for the current poll with this
 * row's option, then finishes PollsActivity.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.view.View;

class PollOptionClickListener implements View.OnClickListener {
    final PollsActivity.PollsAdapter adapter;
    /**
     * Index into the activity's displayedPolls, fixed when the listener is created.
     */
    final int position;

    PollOptionClickListener(PollsActivity.PollsAdapter pollsAdapter, int position) {
        this.adapter = pollsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The poll id and this row's option id go along before this screen finishes.
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PollsViewActivity.class).putExtra("poll_id", this.adapter.activity.selectedOption).putExtra("poll_opt", this.adapter.activity.displayedPolls.get(this.position).getPollOpt()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // selectedOption holds the poll id that PollsCallback stores from getPollId; finish() runs
        // after startActivity, so this list screen closes once the view screen is launched.
        this.adapter.activity.finish();
    }
}
