package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.ProfessionalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import f.b_2;
import f.d_2;
import f.u;

import java.util.ArrayList;

/**
 * Loads the profile shown at the top of the comment screen and puts its image into userImage.
 */
class CommentListCallback implements d_2<ProfessionalListResponse> {
    final CommentListActivity activity;
    final LoadingDialog progressDialog;

    CommentListCallback(CommentListActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, u<ProfessionalListResponse> response) {

        if (response.a() != null) {
            // Status "1" means success. Any other status shows the server's message.
            if (response.a().getStatusCode().equals("1")) {

                activity.mentionList = new ArrayList<>();
                activity.mentionList = response.a().getData();

                // Only the first entry is read. The image loads only when that entry has a cover
                // image, and the dialog is dismissed in both cases.
                if (activity.mentionList.get(0).getCoverImage() != null) {
                    c.e.a.J j = c.e.a.C.a(activity).a(activity.mentionList.get(0).getUserImage());
                    j.a(R.drawable.ic_cover_thumb);
                    j.a(activity.userImage);
                }

                progressDialog.dismiss();
            } else {
                Snackbar snackbar = Snackbar.make(activity.userImage, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.l();
                progressDialog.dismiss();
            }

        } else {
            // A null body shows a generic message instead of a server message.
            Snackbar snackbar = Snackbar.make(activity.userImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.l();
            progressDialog.dismiss();
        }
    }

    @Override
    public void a(b_2<ProfessionalListResponse> call, Throwable t) {
        // On a transport failure the dialog is dismissed before the message is shown.
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.userImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.l();
    }
}
