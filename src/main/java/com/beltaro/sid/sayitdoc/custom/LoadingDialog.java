/*
 * A ProgressDialog preset with a fixed message that cannot be cancelled by the user, so it stays
 * up until code calls one of the hide methods. Every show name maps to show() and every hide name
 * maps to dismiss(), so any pair works.
 */
package com.beltaro.sid.sayitdoc.custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The modal "please wait" dialog shown while a request runs. Callers use several names for
 * showing and hiding it; each is the ProgressDialog's own show() or dismiss().
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("Please wait...");
        // With cancel turned off, neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
    }

    public void showLoading() { show(); }

    public void showProgress() { show(); }

    public void showDialog() { show(); }

    public void hideLoading() { dismiss(); }

    public void hideLoader() { dismiss(); }

    public void hideDialog() { dismiss(); }

    public void hideProgress() { dismiss(); }

    public void dismissLoader() { dismiss(); }

    public void dismissDialog() { dismiss(); }

    public boolean isLoadingShown() { return isShowing(); }
}
