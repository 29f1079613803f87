/*
 * Builds the menu screen and routes its rows. onCreateView registers this fragment as the click
 * listener for the menu rows, opens the "userDetail" preferences and, when online, requests the
 * signed-in user's profile, handing the reply to CoverLoadCallback. onClick maps a row id to the
 * activity it starts, except logout, which first asks in an AlertDialog whose YES button calls
 * logout. logout shows a LoadingDialog and enqueues a request with the stored key and token;
 * LogoutCallback then uses this fragment's prefs and userNameText.
 */
package app.feed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.BaseResponse;
import app.model.UserProfile;
import app.model.ProfessionalListResponse;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.BusinessListActivity;
import com.beltaro.sid.sayitdoc.activity.FAqActivity;
import com.beltaro.sid.sayitdoc.activity.JobListingActivity;
import com.beltaro.sid.sayitdoc.activity.PollsActivity;
import com.beltaro.sid.sayitdoc.activity.TermConditionActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileSettingActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MenuFragment extends Fragment implements View.OnClickListener {
    List<UserProfile> items;
    /**
     * Also the anchor view for LogoutCallback's snackbars.
     */
    TextView userNameText;
    CircleImageView profileImage;
    LinearLayout userDetailLayout;
    LinearLayout jobListingLayout;
    /**
     * Read by loadProfile and logout, and cleared by LogoutCallback after a successful logout.
     */
    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu2, container, false);

        // Every row registered with this is dispatched by its view id in onClick.
        view.findViewById(R.id.tvProfileSetting).setOnClickListener(this);
        view.findViewById(R.id.tvLogout).setOnClickListener(this);
        view.findViewById(R.id.llJobListing).setOnClickListener(this);
        view.findViewById(R.id.llPrivacyPolicy).setOnClickListener(this);
        view.findViewById(R.id.lltermsConditions).setOnClickListener(this);
        view.findViewById(R.id.llfaq).setOnClickListener(this);
        view.findViewById(R.id.llAbout).setOnClickListener(this);

        userNameText = view.findViewById(R.id.tvUserNameSetting);
        profileImage = view.findViewById(R.id.ivUserProfilSetting);

        userDetailLayout = view.findViewById(R.id.llUSerDeatailClick);
        jobListingLayout = view.findViewById(R.id.llJobListing);

        view.findViewById(R.id.llProfileBusiness).setOnClickListener(this);
        view.findViewById(R.id.llPolls).setOnClickListener(this);



        // Opened before loadProfile runs and before any click can reach logout, since both read
        // "access_key" from it.
        prefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        // This row has its own listener and no case in onClick.
        userDetailLayout.setOnClickListener(new OpenOwnProfileListener(this));
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadProfile();
        } else NetworkUtils.showNoNetwork(getActivity());

        return view;
    }

    private void loadProfile() {
        final LoadingDialog pd = new LoadingDialog(getActivity());

        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        // The stored key goes in as both the requester and the profile to fetch; CoverLoadCallback
        // receives only the fragment.
        Call<ProfessionalListResponse> call = api.getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""), prefs.getString("access_key", ""));
        call.enqueue(new CoverLoadCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Every case that breaks assigns in before startActivity, so it is never started with
        // null; paths that must not start anything return instead.
        Intent in = null;

        switch (view.getId()) {

            case R.id.tvProfileSetting:
                in = new Intent(getActivity(),UserProfileSettingActivity.class);

                break;
            // Returns instead of breaking: nothing is started until the user confirms in the
            // dialog.
            case R.id.tvLogout:
                showLogoutDialog();
                return;
            case R.id.llJobListing:
                in = new Intent(getActivity(),JobListingActivity.class);
                break;
            case R.id.llProfileBusiness:
                in = new Intent(getActivity(),BusinessListActivity.class);
                break;
            // Three rows open TermConditionActivity, told apart only by the "page_status" extra,
            // for example "About Me" for llAbout.
            case R.id.llPrivacyPolicy:
                 in = new Intent(getActivity(), TermConditionActivity.class).putExtra("page_status", "Privacy and Policy");
                break;
            case R.id.llfaq:
                in = new Intent(getActivity(), FAqActivity.class);
                break;
            case R.id.lltermsConditions:
            in = new Intent(getActivity(), TermConditionActivity.class).putExtra("page_status", "Terms and Conditions");
                break;

            case R.id.llAbout:
                in = new Intent(getActivity(), TermConditionActivity.class).putExtra("page_status", "About Me");
                break;


            case R.id.llPolls:
                in = new Intent(getActivity(), PollsActivity.class);
                // CLEAR_TOP finishes any activities above an existing PollsActivity in the task
                // and brings that instance forward.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;

            default:
                return;
        }
        startActivity(in);
    }

    /**
     * YES leads to logout through LogoutConfirmListener; NO only cancels the dialog, and nothing
     * is sent.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Confirm Logout.");
        builder.setMessage("Are you sure you want to Logout?");
        builder.setPositiveButton("YES", new LogoutConfirmListener(this));
        builder.setNegativeButton("NO", new LogoutCancelListener(this));
        builder.show();
    }

    final void logout() {
        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        // The token preference is read under the key "fcm_tokan"; it must match the key used when
        // the token was stored, or getString returns the "" default.
        Call<BaseResponse> call = api.logout("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",prefs.getString("access_key", ""),prefs.getString("fcm_tokan",""));
        call.enqueue(new LogoutCallback(this,pd));
    }
}
