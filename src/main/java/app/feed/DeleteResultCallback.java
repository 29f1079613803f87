package app.feed;

import android.support.design.widget.Snackbar;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.BaseResponse;
import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles a delete result for HomeFragment. No list is changed here, only the progress dialog and
 * an error message.
 */
class DeleteResultCallback implements d_2<BaseResponse> {
    final HomeFragment fragment;
    final LoadingDialog progress;

    DeleteResultCallback(HomeFragment fragment, LoadingDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if (response.a() != null) {
            // On every non-null branch the dismiss after this if runs too, so the dialog receives
            // two dismiss calls.
            if (response.a().getStatus().equals("1")) {
                progress.dismiss();
            } else {
                progress.dismiss();
                // A failed status shows the server message on postsRecycler, with white text on
                // colorBlack.
                Snackbar snackbar2 = Snackbar.a(fragment.postsRecycler, response.a().getMessage(), 0);
                snackbar2.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorBlack));
                snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                TextView textView1 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView1.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                snackbar2.l();
            }
            progress.dismiss();
        } else {
            progress.dismiss();
            // No server message exists here, so fixed retry text is used.
            Snackbar snackbar3 = Snackbar.a(fragment.postsRecycler, "Something went wrong,please try again...!!", 0);
            snackbar3.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorBlack));
            snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
            snackbar3.l();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        // The Throwable path dismisses first, then shows the same retry text.
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.a(fragment.postsRecycler, "Something went wrong,please try again...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorBlack));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.l();
    }
}
