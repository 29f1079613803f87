/*
 * Click handler that opens AddPostActivity from the hosting HomeFragment, using the fragment both
 * to get the context for the intent and to start the activity.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.AddPostActivity;

class HomeAddPostClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeAddPostClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so AddPostActivity receives nothing about the feed from
        // here.
        Intent i = new Intent(fragment.getActivity(), AddPostActivity.class);
        // Fragment.startActivity throws if the fragment is no longer attached to an activity, so a
        // click must come while the fragment is attached.
        fragment.startActivity(i);
    }
}
