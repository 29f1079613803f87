package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.model.BaseResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Result of a request made from BusinessHomeFragment. Success only dismisses the loader and leaves
 * the post list untouched.
 */
class FriendRequestCallback implements f.d_2<BaseResponse> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    FriendRequestCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void a(f.b_2<BaseResponse> call, f.u<BaseResponse> response) {
        String statusCode = null;
        if (response.a() != null) {

            statusCode = response.a().getStatusCode();

            // Status is compared as a string. Any value other than "1" shows the server message on
            // postRecycler.
            if (statusCode.equals("1")) {
                loader.dismiss();
            } else {
                loader.dismiss();

                String message = response.a().getMessage();

                Snackbar snackbar = Snackbar.a(fragment.postRecycler, message, Snackbar.LENGTH_LONG);
                snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                View sbView = snackbar.g();
                sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
                snackbar.l();
            }
            loader.dismiss();
        }else{
            loader.dismiss();

            // A null response.a() shows a fixed retry text, which differs from the generic text in
            // the other callbacks.
            Snackbar snackbar = Snackbar.a(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            View sbView = snackbar.g();
            sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
            snackbar.l();
        }
    }

    @Override
    public void a(f.b_2<BaseResponse> call, Throwable t) {
        // This overload ignores t and shows the same retry text.
        loader.dismiss();

        Snackbar snackbar = Snackbar.a(fragment.postRecycler, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
