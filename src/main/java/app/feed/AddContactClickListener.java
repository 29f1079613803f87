/*
 * Opens AddContactNumburActivity from the fragment held by ProfileCallback when the attached view
 * is tapped; ProfileCallback sets it as the contact hint's click listener.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.AddContactNumburActivity;

class AddContactClickListener implements View.OnClickListener {
    final ProfileCallback callback;

    AddContactClickListener(ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), AddContactNumburActivity.class));
    }
}
