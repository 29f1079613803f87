package com.beltaro.sid.sayitdoc.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles the reply to the contact-number request from ContactNumberListActivity. On success it
 * opens AddContactNumburActivity; otherwise it shows a styled snackbar.
 */
class ContactNumberCallback2 implements d_2<BaseResponse> {
    final ContactNumberListActivity contactActivity;
    final LoadingDialog loader;

    ContactNumberCallback2(ContactNumberListActivity activity, LoadingDialog dialog) {
        contactActivity = activity;
        loader = dialog;
    }

    @Override
    public void a(b_2<BaseResponse> emailCall, u<BaseResponse> response) {
        // Only a statusCode of "1" counts as success. A null response.a() or any other code takes
        // the error branch.
        if (response.a() != null && response.a().getStatusCode().equals("1")) {
            Intent home = new Intent(contactActivity, AddContactNumburActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contactActivity.startActivity(home);
            // finish() drops the list screen, so back navigation does not return to it.
            contactActivity.finish();


        } else {
            loader.dismiss();
            // The server's message is preferred; the fixed text is used only when response.a() is
            // null.
            String message = response.a() != null ? response.a().getMessage() : "Something wrong...";
            Snackbar snackbar = Snackbar.make(contactActivity.contactNumberText, message, Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.a(contactActivity, R.color.colorwhite));
            View snackFrameLayout = snackbar.g();
            // The black background and white message text keep the snackbar readable whatever
            // colours the theme gives it.
            snackFrameLayout.setBackgroundColor(ContextCompat.a(contactActivity, R.color.colorBlack));
            TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
            snackTextView.setTextColor(ContextCompat.a(contactActivity, R.color.colorwhite));
            snackbar.l();

        }
    }

    @Override
    public void a(b_2<BaseResponse> emailCall, Throwable t) {
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(contactActivity.contactNumberText, "Something wrong...", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.a(contactActivity, R.color.colorwhite));
        View snackFrameLayout = snackbar.g();
        snackFrameLayout.setBackgroundColor(ContextCompat.a(contactActivity, R.color.colorBlack));
        TextView snackTextView = (TextView) snackFrameLayout.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(ContextCompat.a(contactActivity, R.color.colorwhite));
        snackbar.l();
    }
}
