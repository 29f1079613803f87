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
 * Handles a like result for ProfileFragment; the progress dialog is dismissed once on every path.
 */
class LikeResultCallback implements d_2<BaseResponse> {
    final ProfileFragment host;
    final LoadingDialog progress;

    LikeResultCallback(ProfileFragment host, LoadingDialog progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatus().equals("1")) {
                progress.dismiss();
                // Returning skips the trailing dismiss, so success dismisses exactly once.
                return;
            } else {
                // Other statuses show the server message on educationRecyclerView; a null status
                // throws before this.
                Snackbar snackbar2 = Snackbar.a(host.educationRecyclerView, response.a().getMessage(), 0);
                snackbar2.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
                TextView textView1 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView1.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar2.l();
            }
        } else {
            Snackbar snackbar3 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
            snackbar3.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            snackbar3.l();
        }
        // Shared by both message branches, which do not dismiss on their own.
        progress.dismiss();
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        // The Throwable path dismisses first, then shows fixed text.
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar4.l();
    }
}
