/*
 * Click handler that opens AddPostActivity from the timeline fragment's activity, passing the
 * extra "type" set to "back" to the started screen.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.AddPostActivity;

class AddPostClickListener implements View.OnClickListener {
    final TimelineFragment fragment;

    AddPostClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent first = new Intent(fragment.getActivity(), AddPostActivity.class);
        first.putExtra("type", "back");
        fragment.startActivity(first);
    }
}
