/*
 * Handles the server reply to the logout request sent by BusinessMenuFragment.logout. On status
 * "1" it wipes the user and business preferences, starts LoginActivity in a fresh task, finishes
 * the hosting activity and shows the server's message as a toast. Any other status, a null body or
 * a failed call leaves both preference files untouched and shows a black snackbar anchored on the
 * fragment's name view. The loading dialog passed in is dismissed on every path.
 */
package app.business.ui;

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
  final BusinessMenuFragment fragment;
  /**
   * The loading dialog that logout showed before sending the request.
   */
  final LoadingDialog progressDialog;

  LogoutCallback(BusinessMenuFragment fragment, LoadingDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onFailure(Call<BaseResponse> call, Throwable t) {
    // The call failed outright. The loader is hidden, then a fixed retry message is shown.
    this.progressDialog.dismiss();
    // The snackbar is anchored on the fragment's name view.
    Snackbar snackbar = Snackbar.make(this.fragment.nameView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
    snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
    ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
    snackbar.show();
  }

  @Override
  public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
    if (response.body() != null) {
      if (response.body().getStatusCode().equals("1")) {
        // The user and business preferences are cleared with a synchronous commit before the
        // login screen starts. This way the login screen never sees the old access keys.
        SharedPreferences.Editor editor = this.fragment.userPrefs.edit();
        editor.clear();
        editor.commit();
        this.fragment.businessPrefs.edit().clear().commit();
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a new task with the old task's
        // activities removed, so back does not return to the business screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.startActivity(intent);
        this.fragment.getActivity().finish();
        // The context is read after finish(), so it relies on the
        // activity object still being reachable.
        Toast.makeText(this.fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
        this.progressDialog.dismiss();
      } else {
        // The server refused the logout. The stored keys stay, and the server's message is shown.
        this.progressDialog.dismiss();
        Snackbar snackbar = Snackbar.make(this.fragment.nameView, response.body().getMessage(), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
      }

      // Runs after both branches, so on success the dialog gets a second dismiss, which has no
      // effect.
      this.progressDialog.dismiss();
    } else {
      // Retrofit gives a null body for an unsuccessful HTTP status. This is handled like a failed
      // call.
      this.progressDialog.dismiss();
      Snackbar snackbar = Snackbar.make(this.fragment.nameView, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
      snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
      ((TextView)snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
      snackbar.show();
    }

  }
}
