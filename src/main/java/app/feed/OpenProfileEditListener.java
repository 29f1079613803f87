/*
 * Click handler on the professional-profile list that opens ProfessionalBackEditActivity with no
 * extras; the activity is started from the adapter's enclosing fragment.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.ProfessionalBackEditActivity;

class OpenProfileEditListener implements View.OnClickListener {
    final ProfileFragment.ProfessionalAdapter holder;

    OpenProfileEditListener(ProfileFragment.ProfessionalAdapter professionalAdapter) {
        this.holder = professionalAdapter;
    }

    @Override
    public void onClick(View v) {
        this.holder.outer.startActivity(new Intent(this.holder.outer.getActivity(), ProfessionalBackEditActivity.class));
    }
}
