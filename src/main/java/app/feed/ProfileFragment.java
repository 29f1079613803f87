/*
 * Shows one user's profile screen: personal details, education entries and professional
 * background, each list in its own RecyclerView. onCreateView reads the user id from the
 * arguments, binds the views and click targets, then calls setupProfile, which resets the
 * per-screen lists and, when the network is up, requests the user's details through the Retrofit
 * client from ApiClientHolder. The fetch and remove methods follow one pattern: show a new
 * LoadingDialog, build the request, and enqueue it with a callback that receives this fragment and
 * that dialog. When the id differs from the stored access key the profile is treated as another
 * user's and the edit and add buttons are hidden. Tapping one of those buttons opens the matching
 * add, list or edit activity.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.activity.EductionAddActivity;
import com.beltaro.sid.sayitdoc.activity.EductionListActivity;
import com.beltaro.sid.sayitdoc.activity.PrivatePracticeAddActivity;
import com.beltaro.sid.sayitdoc.activity.PrivatePracticeListActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessinalBackAddActivity;
import com.beltaro.sid.sayitdoc.activity.ProfessionalBackListActivity;
import com.beltaro.sid.sayitdoc.activity.UserProfileEditActivity;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.Clinic;
import app.model.Education;
import app.model.UserProfile;
import app.model.WorkExperience;
import app.network.ApiClientHolder;
import app.network.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * ValidFragment is suppressed because the class also has a constructor that takes an argument,
 * which that lint check flags.
 */
@SuppressLint("ValidFragment")
public class ProfileFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    /**
     * Copied from the "access_key" preference in setupProfile and compared with userId to decide
     * whether the shown profile is the viewer's own.
     */
    String accessKey;

    /**
     * Paired lists per section; setupProfile replaces all eight with new empty lists each time it
     * runs, and the adapters below read educationList and professionalList.
     */
    List<UserProfile> userInfoDataList;
    List<UserProfile> userInfoList;
    List<Education> educationDataList;
    List<Education> educationList;
    List<WorkExperience> professionalDataList;
    List<WorkExperience> professionalList;
    SharedPreferences userPreferences;
    String userId;
    List<Clinic> privatePracticeDataList;
    List<Clinic> privatePracticeList;
    EductionAdapter educationAdapter;
    ProfessionalAdapter professionalAdapter;
    TextView birthDateView, liveInView, occupationView, genderView, emailView, contactNumberView, websiteView, joinedView;
    RecyclerView educationRecyclerView, professionalRecyclerView, privatePracticeRecyclerView;
    ImageView userInfoEditButton, addEducationButton, educationEditButton, professionalEditButton, professionalAddButton, privatePracticeEditButton, privatePracticeAddButton;
    int selectedIndex;
    LinearLayoutManager educationLayoutManager;
    LinearLayoutManager professionalLayoutManager;
    LinearLayoutManager privatePracticeLayoutManager;
    TextView aboutMeView;
    TextView contactHintView;
    TextView educationEmptyView;
    TextView professionalEmptyView;
    ImageView aboutEditButton;

    /** The system recreates the fragment through this constructor; userId comes back from the arguments. */
    public ProfileFragment() {
    }

    /**
     * Besides setting the field, the id goes into the argument Bundle, which is the copy
     * onCreateView reads, so it outlives the field if the fragment is recreated.
     */
    @SuppressLint("ValidFragment")
    public ProfileFragment(String userId) {
        this.userId = userId;
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    /**
     * Sends a delete for one professional background entry by its id, along with the viewer's
     * stored access key; the dialog shown here is passed to the callback together with this
     * fragment.
     */
    void removeProfessionalBack(String id) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showProgress();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .deleteProfessionalBackground("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPreferences.getString("access_key", ""), id)
                .enqueue(new ShareResultCallback(this, dialog));
    }

    /**
     * Same pattern as removeProfessionalBack, for one education entry: show the dialog, send the
     * id with the stored access key, and hand this fragment and the dialog to the callback.
     */
    void removeEducation(String id) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showProgress();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .deleteEducation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPreferences.getString("access_key", ""), id)
                .enqueue(new LikeResultCallback(this, dialog));
    }

    /**
     * Must run after the views are bound, because the other-user branch hides buttons held in
     * fields set by onCreateView. Example: stored key "42" and userId "42" fetch with the key and
     * keep the controls; userId "7" fetches user 7 and hides all eight edit and add buttons. With
     * no network nothing is fetched and a message is shown, but the lists and layout managers are
     * still created.
     */
    private void setupProfile() {
        userPreferences = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        accessKey = userPreferences.getString("access_key", "");
        // Three separate managers are needed, because a RecyclerView LayoutManager can be attached
        // to only one RecyclerView at a time.
        educationLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        professionalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        privatePracticeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        userInfoDataList = new ArrayList<>();
        userInfoList = new ArrayList<>();
        educationDataList = new ArrayList<>();
        educationList = new ArrayList<>();
        professionalDataList = new ArrayList<>();
        professionalList = new ArrayList<>();
        privatePracticeDataList = new ArrayList<>();
        privatePracticeList = new ArrayList<>();
        // Only the details request is made here; the education and professional lists are fetched
        // through their own methods.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (accessKey.equals(userId)) {
                fetchUserDetail(accessKey);
            } else {
                fetchUserDetail(userId);

                // Another user's profile: hide all editing controls
                userInfoEditButton.setVisibility(View.GONE);
                aboutEditButton.setVisibility(View.GONE);
                educationEditButton.setVisibility(View.GONE);
                addEducationButton.setVisibility(View.GONE);
                professionalEditButton.setVisibility(View.GONE);
                professionalAddButton.setVisibility(View.GONE);
                privatePracticeEditButton.setVisibility(View.GONE);
                privatePracticeAddButton.setVisibility(View.GONE);

            }
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
    }

    /**
     * Requests the education entries of the given user; no access key is sent, and the callback
     * also receives the id.
     */
    void fetchEducationList(String id) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showProgress();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getEducationList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", id)
                .enqueue(new PostListCallback(this, id, loadingDialog));
    }

    /**
     * Requests the professional background entries of the given user, without the access key, and
     * hands the dialog and this fragment to the callback.
     */
    void fetchProfessionalList(String id) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showProgress();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getProfessionalBackgrounds("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", id)
                .enqueue(new ProfileProfessionalListCallback(this, loadingDialog));
    }

    /**
     * The requested id and the viewer's stored access key are sent as separate arguments, so
     * viewing another user still carries the viewer's own key.
     */
    private void fetchUserDetail(String id) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showProgress();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getPersonalInformation("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", id, userPreferences.getString("access_key", ""))
                .enqueue(new ProfileCallback(this, loadingDialog));
    }

    /**
     * Reads userId from the arguments first, so the fragment needs arguments holding "userId", as
     * the one-argument constructor provides. Every view and listener is bound before setupProfile
     * runs, since setupProfile hides some of these buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userId = getArguments().getString("userId");
        View view = inflater.inflate(R.layout.fragment_my_profile_list, container, false);
        userPreferences = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        birthDateView = (TextView) view.findViewById(R.id.tvUserBirthDate);
        liveInView = (TextView) view.findViewById(R.id.tvUserLivein);
        occupationView = (TextView) view.findViewById(R.id.tvUserOccupation);
        genderView = (TextView) view.findViewById(R.id.tvUserGender);
        emailView = (TextView) view.findViewById(R.id.tvUserEmail);
        contactNumberView = (TextView) view.findViewById(R.id.tvUserContactNumber);
        websiteView = (TextView) view.findViewById(R.id.tvUserWebsite);
        joinedView = (TextView) view.findViewById(R.id.tvUserJoined);
        aboutMeView = (TextView) view.findViewById(R.id.tvAboutMe);
        educationRecyclerView = (RecyclerView) view.findViewById(R.id.rvEductionList);
        professionalRecyclerView = (RecyclerView) view.findViewById(R.id.rvProfessionalBackground);
        privatePracticeRecyclerView = (RecyclerView) view.findViewById(R.id.rvPrivatePractice);
        userInfoEditButton = (ImageView) view.findViewById(R.id.ivUserInfoEdit);
        aboutEditButton = (ImageView) view.findViewById(R.id.editAbout);
        addEducationButton = (ImageView) view.findViewById(R.id.ivAddEduction);
        contactHintView = (TextView) view.findViewById(R.id.tvUserContactHint);
        educationEditButton = (ImageView) view.findViewById(R.id.ivEducationEdit);
        professionalEditButton = (ImageView) view.findViewById(R.id.ivProfessionalBackEdit);
        professionalAddButton = (ImageView) view.findViewById(R.id.ivProfessionalAddMore);
        privatePracticeEditButton = (ImageView) view.findViewById(R.id.ivPrivatePracticeEdit);
        privatePracticeAddButton = (ImageView) view.findViewById(R.id.ivPrivatePractiveAdd);
        educationEmptyView = (TextView) view.findViewById(R.id.EducationDataNotFound);
        professionalEmptyView = (TextView) view.findViewById(R.id.ProfecnalDataNotFound);
        userInfoEditButton.setOnClickListener(this);
        aboutEditButton.setOnClickListener(this);
        addEducationButton.setOnClickListener(this);
        // These five listeners go on the same views already held in the button fields, found again
        // by id; either way the tap reaches onClick.
        view.findViewById(R.id.ivProfessionalAddMore).setOnClickListener(this);
        view.findViewById(R.id.ivPrivatePractiveAdd).setOnClickListener(this);
        view.findViewById(R.id.ivEducationEdit).setOnClickListener(this);
        view.findViewById(R.id.ivProfessionalBackEdit).setOnClickListener(this);
        view.findViewById(R.id.ivPrivatePracticeEdit).setOnClickListener(this);
        setupProfile();
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivPrivatePracticeEdit:
                intent = new Intent(getActivity(), PrivatePracticeListActivity.class);
                break;
            case R.id.ivPrivatePractiveAdd:
                intent = new Intent(getActivity(), PrivatePracticeAddActivity.class);
                break;
            case R.id.ivProfessionalBackEdit:
                intent = new Intent(getActivity(), ProfessionalBackListActivity.class);
                break;
            case R.id.ivProfessionalAddMore:
                intent = new Intent(getActivity(), ProfessinalBackAddActivity.class);
                break;
            case R.id.ivEducationEdit:
                intent = new Intent(getActivity(), EductionListActivity.class);
                break;
            case R.id.ivAddEduction:
                intent = new Intent(getActivity(), EductionAddActivity.class);
                break;
            case R.id.editAbout:
            case R.id.ivUserInfoEdit:
                intent = new Intent(getActivity(), UserProfileEditActivity.class);
                break;
            default:
                return;

        }
        // Plain startActivity: no result comes back, so this screen is not refreshed by the opened
        // activity through this call.
        startActivity(intent);
    }

    /**
     * Binds educationList, not educationDataList, so rows change only after that list is filled
     * and the adapter is notified. The fragment field is a second handle on the outer instance.
     */
    class EductionAdapter extends RecyclerView.Adapter<EductionAdapter.EductionViewHolder> {
        final ProfileFragment fragment = ProfileFragment.this;
        @Override
        public EductionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_eduction_list, parent, false);
            return new EductionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final EductionViewHolder holder, final int position) {

            // Example: degree "BSc" and college "City College" give "• BSc at City College"; the
            // year line then reads " 2010 - 2015", with a leading space.
            holder.collegeView.setText("\u2022 " + educationList.get(position).getGraName() + " at " + educationList.get(position).getCollege());
            holder.yearView.setText(" " + educationList.get(position).getStart() + " - " + educationList.get(position).getEnd());
            holder.addressView.setText(" " + educationList.get(position).getAddress());
            // Edit and delete are hidden on every row; their listeners are still attached, and the
            // delete listener is given this row's position as it is at bind time.
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.deleteButton.setOnClickListener(new DeleteConfirmListener(EductionAdapter.this, position));
            holder.editButton.setOnClickListener(new EditEducationClickListener(EductionAdapter.this));


        }


        @Override
        public int getItemCount() {
            // The row count follows educationList directly, so an empty list shows no rows.
            return educationList.size();
        }

        public class EductionViewHolder extends RecyclerView.ViewHolder {
            TextView collegeView;
            TextView yearView;
            TextView addressView;
            ImageView editButton;
            ImageView deleteButton;

            public EductionViewHolder(View itemView) {
                super(itemView);
                collegeView = (TextView) itemView.findViewById(R.id.tvEductionClg);
                yearView = (TextView) itemView.findViewById(R.id.tvEducationYear);
                addressView = (TextView) itemView.findViewById(R.id.tvEductionAddress);
                editButton = (ImageView) itemView.findViewById(R.id.ivEducationEdit);
                deleteButton = (ImageView) itemView.findViewById(R.id.ivEducationDelete);
            }
        }
    }

    /**
     * Same structure as EductionAdapter, reading professionalList; outer is a second handle on the
     * enclosing fragment.
     */
    class ProfessionalAdapter extends RecyclerView.Adapter<ProfessionalAdapter.ProfessionalViewHolder> {
        final ProfileFragment outer = ProfileFragment.this;
        @Override
        public ProfessionalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_profession_background_list, parent, false);
            return new ProfessionalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProfessionalViewHolder holder, final int position) {

            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            // The address view is hidden, though its text is still set a few lines below.
            holder.addressView.setVisibility(View.GONE);
            holder.companyView.setText("\u2022 " + professionalList.get(position).getCompany());
            holder.yearView.setText(professionalList.get(position).getStart() + " - " + professionalList.get(position).getEnd());
            holder.addressView.setText(professionalList.get(position).getAddress());
            // The "Description: " prefix is always added; an empty description shows just the
            // prefix and a null one shows "Description: null".
            holder.descriptionView.setText("Description: " + professionalList.get(position).getDescription());
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
            holder.editButton.setOnClickListener(new OpenProfileEditListener(this));

        }

        @Override
        public int getItemCount() {
            // Item count comes straight from professionalList, so rows appear only after that list
            // is filled and the adapter notified.
            return professionalList.size();
        }

        public class ProfessionalViewHolder extends RecyclerView.ViewHolder {
            TextView companyView;
            TextView yearView;
            TextView addressView;
            TextView descriptionView;
            ImageView editButton;
            ImageView deleteButton;

            public ProfessionalViewHolder(View itemView) {
                super(itemView);
                companyView = (TextView) itemView.findViewById(R.id.tvprofessionalBackCompany);
                yearView = (TextView) itemView.findViewById(R.id.tvprofessionalBackYear);
                addressView = (TextView) itemView.findViewById(R.id.tvProfessionalBackAddress);
                descriptionView = (TextView) itemView.findViewById(R.id.tvProfessionalBackDescri);
                editButton = (ImageView) itemView.findViewById(R.id.ivProfessionalBackEdit);
                deleteButton = (ImageView) itemView.findViewById(R.id.ivProfessionalBackDelete);
            }
        }
    }
}
