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
 * Handles an update result for HomeFragment; only the progress dialog and error messages change
 * here.
 */
class UpdateResultCallback implements d_2<BaseResponse> {
    final HomeFragment fragment;
    final LoadingDialog progress;

    UpdateResultCallback(HomeFragment fragment, LoadingDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if (response.a() != null) {
            // Each non-null branch also hits the dismiss after this if, so the dialog gets two
            // dismiss calls.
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
            // Fixed retry text is used because no server message exists in this branch.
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
        // The Throwable path dismisses before showing the same retry text.
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.a(fragment.postsRecycler, "Something went wrong,please try again...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorBlack));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.l();
    }
}
