/*
 * Click handler that opens JobDetailsOpenActivity for a feed item, passing its ad id under
 * "job_details_id". This is the same id that ExpandClickListener and CollapseClickListener send
 * when applying or cancelling.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.JobDetailsOpenActivity;
import app.model.Post;

class OpenJobListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter holder;
    final Post item;

    OpenJobListener(HomeFragment.FeedAdapter feedAdapter, Post post) {
        this.holder = feedAdapter;
        this.item = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.fragment.getActivity(), JobDetailsOpenActivity.class);
        intent.putExtra("job_details_id", this.item.getAdId());
        this.holder.fragment.startActivity(intent);
    }
}
