/*
 * Handles the reply to the logout request that MenuFragment.logout enqueues. A body with status
 * code "1" clears the shared preferences, starts LoginActivity as a fresh task, finishes the
 * current activity and toasts the server's message; any other status shows that message in a black
 * snackbar. A missing body or a failed call shows a fixed retry message in the same snackbar
 * style. Every path dismisses the loading dialog.
 */
package app.feed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.BaseResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.LoginActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<BaseResponse> {

        /**
         * Shown by MenuFragment.logout before the call was enqueued; every branch below dismisses
         * it.
         */
        final LoadingDialog progressDialog;
        final MenuFragment menu;
         LogoutCallback(MenuFragment menu, LoadingDialog progressDialog) {
            this.menu = menu;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            BaseResponse baseResponse = response.body();
            if (baseResponse != null) {
                // The status code is compared as the string "1"; for example "0" takes the
                // snackbar branch with the server's message.
                if (response.body().getStatusCode().equals("1")) {
                    SharedPreferences.Editor editor = menu.prefs.edit();
                    // clear removes every "userDetail" entry, including "access_key"; commit
                    // writes synchronously, so the file is already empty when LoginActivity
                    // starts.
                    editor.clear();
                    editor.commit();
                    Intent in = new Intent(menu.getActivity(), LoginActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK; with both, the existing task is emptied and
                    // LoginActivity becomes its only activity, so Back cannot return to signed-in
                    // screens.
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    menu.startActivity(in);
                    menu.getActivity().finish();
                    Toast.makeText(menu.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
                else {
                    progressDialog.dismiss();
                    // Anchored on the menu's user-name view, which MenuFragment binds in
                    // onCreateView.
                    Snackbar snackbar = Snackbar.make(menu.userNameText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
                    View sanckView = snackbar.getView();
                    sanckView.setBackgroundColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
                    // The snackbar's text view is found by the snackbar_text id, reached here
                    // through a library's R class, and recoloured white on the black background.
                    TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                    tv.setTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorwhite));
                    snackbar.show();
                }
            }
            else {
                progressDialog.dismiss();
                // no body to read a message from
                Snackbar snackbar = Snackbar.make(menu.userNameText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
                View sanckView = snackbar.getView();
                sanckView.setBackgroundColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
                TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorwhite));
                snackbar.show();
            }
        }



        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            progressDialog.dismiss();
            Snackbar snackbar = Snackbar.make(menu.userNameText, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
            View sanckView = snackbar.getView();
            sanckView.setBackgroundColor(ContextCompat.getColor(menu.getActivity(), R.color.colorBlack));
            TextView tv = sanckView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(menu.getActivity(), R.color.colorwhite));
            snackbar.show();


        }
    }
