/*
 * Opens EductionEditActivity from the adapter's fragment when an education row is clicked; the
 * intent carries no data about the clicked row.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.EductionEditActivity;

class EditEducationClickListener implements View.OnClickListener {
    final ProfileFragment.EductionAdapter owner;

    EditEducationClickListener(ProfileFragment.EductionAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.getActivity(), EductionEditActivity.class);
        owner.fragment.startActivity(intent);
    }
}
