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
 * Handles a share result for ProfileFragment. Success only dismisses the progress dialog and
 * leaves the views untouched.
 */
class ShareResultCallback implements d_2<BaseResponse> {
    final ProfileFragment host;
    final LoadingDialog progress;

    ShareResultCallback(ProfileFragment host, LoadingDialog progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void a(b_2<BaseResponse> call, u<BaseResponse> response) {
        if (response.a() != null) {
            // A null status throws here; anything but "1" is shown as the server's message.
            if (response.a().getStatus().equals("1")) {
                progress.dismiss();
            } else {
                Snackbar snackbar2 = Snackbar.a(host.educationRecyclerView, response.a().getMessage(), 0);
                snackbar2.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
                TextView textView1 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView1.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar2.l();
                progress.dismiss();
            }
        } else {
            // Fixed text is used because no server message is available in this branch.
            Snackbar snackbar3 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
            snackbar3.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
            TextView textView2 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView2.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            progress.dismiss();
            snackbar3.l();
        }
    }

    @Override
    public void a(b_2<BaseResponse> call, Throwable t) {
        // The Throwable path dismisses before styling the message, so the dialog closes even if
        // styling throws.
        progress.dismiss();
        Snackbar snackbar4 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(), R.color.colorBlack));
        TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView3.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar4.l();
    }
}
