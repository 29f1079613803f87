/*
 * Shows the profile of the business for a given user id. onCreateView restores userId and userType
 * from the arguments, binds the text views and hides the edit icon for "user_tag". With a network
 * it then calls loadProfile(), whose ProfileLoadCallback fills the text views and caches the
 * profile in the BusinessDetail preferences. Tapping the edit icon opens BusinessProfileUpdate.
 */
package app.business.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.network.ApiClientHolder;
import app.network.ApiService;

public class BusinessProfileFragment extends android.support.v4.app.Fragment {

    private String userId, userType;

    TextView liveInText, addressText, websiteText, dateText, joinedText;
    ImageView editImage;
    SharedPreferences userPrefs, businessPrefs;

    /** The system recreates the fragment through this constructor; userId and userType come back from the arguments. */
    public BusinessProfileFragment() {
    }

    /**
     * userId and userType are set here and kept in the arguments. userType must be non-null,
     * because a(...) calls equals on it.
     */
    @SuppressLint("ValidFragment")
    public BusinessProfileFragment(String userId, String userType) {
        this.userId = userId;
        this.userType= userType;
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("userType", userType);
        setArguments(arguments);
    }

    private void setupViews() {

    }

    /**
     * Sends userId together with the access_key from the userDetail preferences; userPrefs is set
     * in onCreateView before this runs. ProfileLoadCallback dismisses the dialog on every success
     * and error path.
     */
    private void loadProfile() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit()
                .create(ApiService.class)
                .getBusinessProfile("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), userId)
                .enqueue(new ProfileLoadCallback(this, loadingDialog));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values are read from the arguments, so a fragment recreated through the no-arg
        // constructor gets them back. getArguments() returns null for a fragment that was never
        // given arguments, which would throw here.
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");

        View view = inflater.inflate(R.layout.fragment_business_profile, container, false);

        dateText = view.findViewById(R.id.tvBussinessStartDate);
        liveInText = view.findViewById(R.id.tvBusinessLivein);
        addressText = view.findViewById(R.id.tvBusinessAddress);
        websiteText = view.findViewById(R.id.tvBusinessWebsite);
        joinedText = view.findViewById(R.id.tvBusinessJoined);
        editImage = view.findViewById(R.id.ivBusinessUserInfoEdit);
        userPrefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        businessPrefs = getActivity().getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);

        // Only "user_tag" hides the edit icon; any other value leaves it visible.
        if (userType.equals("user_tag")){
            editImage.setVisibility(View.GONE);
        }else if (userType.equals("business_tag")){
        }

        setupViews();

        // Without a network the profile text views keep the defaults from the layout.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadProfile();
        }else {
            NetworkUtils.showNetworkError(getActivity());
        }

        // The listener is set whether or not the profile load succeeds.
        editImage.setOnClickListener(new EditProfileClickListener(this));
        return view;
    }

}
