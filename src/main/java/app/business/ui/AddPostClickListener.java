/*
 * Click handler that starts BusinessAddPostActivity from the owner fragment, using the fragment's
 * hosting activity as the intent context and passing no extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessAddPostActivity;

class AddPostClickListener implements View.OnClickListener {
    final BusinessHomeFragment owner;

    AddPostClickListener(BusinessHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i1 = new Intent(owner.getActivity(), BusinessAddPostActivity.class);
        owner.startActivity(i1);
    }
}
