package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Handles a BusinessDetail response for BusinessHomeFragment. On status "1" busiCover is loaded
 * into profileImage; otherwise a message is shown on profileImage.
 */
class CoverImageCallback implements f.d_2<BusinessDetail> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    CoverImageCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void a(f.b_2<BusinessDetail> call, f.u<BusinessDetail> response) {
        String statusCode = null, msg = null;
        String busiCover = null;
        View parent;
        if (response.a() != null) {
            statusCode = response.a().getStatusCode();
            msg = response.a().getMessage();

            if (statusCode.equals("1")) {
                busiCover = response.a().getBusiCover();

                // A null busiCover skips the image request and leaves profileImage unchanged. The
                // loader is still dismissed and no message is shown.
                if(busiCover != null)
                {
                    c.e.a.J request = c.e.a.C.a(fragment.d()).a(busiCover);
                    request.a(R.drawable.ic_cover_thumb);
                    request.a(fragment.profileImage);
                }
                loader.dismiss();
                return;
            } else {
                // Non-"1" codes fall through to the message code with the server's text.
                parent = fragment.profileImage;
            }
        }else {
            // msg is still null on this path, so the generic text is set before the shared message
            // code.
            parent = fragment.profileImage;
            msg = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.a(parent, msg, Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
        loader.dismiss();
    }

    @Override
    public void a(f.b_2<BusinessDetail> call, Throwable t) {
        // This overload ignores t and always shows the generic text.
        loader.dismiss();
        Snackbar snackbar = Snackbar.a(fragment.profileImage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
