/*
 * Shows the business account menu: a profile picture and name, plus entries to edit the profile,
 * switch back to the main account and log out. onCreateView inflates the layout, wires the click
 * targets and opens the two preference files. With a connection, it then starts an asynchronous
 * profile request whose result goes to ProfileResponseCallback. The views and preferences are
 * package fields because the callbacks and dialog listeners in this package read them. Logging out
 * passes through a confirmation dialog; logout then sends the request and LogoutCallback handles
 * the reply.
 */
package app.business.ui;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.MainActivity;
import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessProfileUpdate;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMenuFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
  CircleImageView avatarView;
  TextView nameView;
  /**
   * The "BusinessDetail" preferences file, which holds busi_access_key. Switching to the main
   * account clears it.
   */
  SharedPreferences businessPrefs;
  /**
   * The "userDetail" preferences file, which holds the user's access_key and the other stored
   * value sent with logout.
   */
  SharedPreferences userPrefs;

  /**
   * Shows a loading dialog and hands it, with this fragment, to ProfileResponseCallback. A missing
   * key in either file is sent as an empty string because both reads default to "".
   */
  private void loadProfile() {
    LoadingDialog loadingDialog = new LoadingDialog(this.getActivity());
    loadingDialog.show();
    ApiClientHolder.getRetrofit().create(ApiService.class).getBusinessProfile("YOUR_API_KEY", this.userPrefs.getString("access_key", ""), this.businessPrefs.getString("busi_access_key", "")).enqueue(new ProfileResponseCallback(this, loadingDialog));
  }

  /**
   * commit writes the cleared business preferences synchronously before MainActivity starts.
   * finish then closes the activity hosting this fragment.
   */
  private void switchToMainActivity() {
    SharedPreferences.Editor editor = this.businessPrefs.edit();
    editor.clear();
    editor.commit();
    Intent intent = new Intent(this.getActivity(), MainActivity.class);
    intent.putExtra("flag", "fb");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    this.startActivity(intent);
    this.getActivity().finish();
  }

  /**
   * Package-private so LogoutConfirmListener can call it once the user confirms. The reply and the
   * loading dialog both go to LogoutCallback.
   */
  final void logout() {
    LoadingDialog loadingDialog = new LoadingDialog(this.getActivity());
    loadingDialog.show();
    ApiClientHolder.getRetrofit().create(ApiService.class).logout("YOUR_API_KEY", this.userPrefs.getString("access_key", ""), this.userPrefs.getString("fcm_tokan", "")).enqueue(new LogoutCallback(this, loadingDialog));
  }

  private void showLogoutDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
    builder.setTitle("Confirm Logout.");
    builder.setMessage("Are you sure you want to Logout?");
    builder.setPositiveButton("YES", new LogoutConfirmListener(this));
    builder.setNegativeButton("NO", new LogoutCancelListener(this));
    builder.show();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_business_menu, container, false);
    this.avatarView = (CircleImageView)view.findViewById(R.id.ivBUserProfilSetting);
    this.nameView = (TextView)view.findViewById(R.id.tvBUserNameSetting);
    view.findViewById(R.id.tvBProfileSetting).setOnClickListener(this);
    view.findViewById(R.id.llSwitchMainAc).setOnClickListener(this);
    view.findViewById(R.id.llBLogout).setOnClickListener(this);
    // Both preference files must be assigned before loadProfile
    // runs below.
    this.businessPrefs = this.getActivity().getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
    this.userPrefs = this.getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
    // Without a connection no request is sent, and the name and picture keep whatever the layout
    // shows.
    if (NetworkUtils.isConnected(this.getActivity())) {
      this.loadProfile();
    } else {
      NetworkUtils.showNoConnection(this.getActivity());
    }

    // The avatar and the name get their own listeners instead of this fragment's onClick.
    this.avatarView.setOnClickListener(new BusinessProfileClickListener(this));
    this.nameView.setOnClickListener(new BusinessProfileTapListener(this));
    return view;
  }

  @Override
  public void onClick(View view) {
    // Dispatches by view id. Logout opens the confirmation dialog, switch goes back to the main
    // account and profile setting starts BusinessProfileUpdate; any other id does nothing.
    int id = view.getId();
    if (id != R.id.llBLogout) {
      if (id != R.id.llSwitchMainAc) {
        if (id == R.id.tvBProfileSetting) {
          this.startActivity(new Intent(this.getActivity(), BusinessProfileUpdate.class));
        }
      } else {
        this.switchToMainActivity();
      }
    } else {
      this.showLogoutDialog();
    }

  }
}
