/*
 * Shows a business's employees in a RecyclerView and lets the viewer act on each person listed.
 * onCreateView reads userId and userTag back from the arguments, inflates the layout and calls
 * setupData. setupData builds empty lists, the layout manager and two SharedPreferences handles
 * and, when a network is available, requests the list through getBusinessEmployees with
 * FriendListCallback. Each action method shows its own LoadingDialog, sends one ApiService call
 * with the stored access_key and passes this fragment and that dialog to a callback.
 * EmployeeAdapter binds rows from the friends list and chooses the button label and click
 * listeners from each row's numeric status and from userTag.
 */
package app.business.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.business.model.FriendItem;
import app.network.ApiClientHolder;
import app.network.ApiService;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check on fragments with non-default constructors is suppressed; the arguments Bundle is
 * what carries the values when the fragment is recreated.
 */
@SuppressLint("ValidFragment")
public class EmployeesFragment extends Fragment {

    /**
     * The list's own nested scrolling is turned off in onCreateView.
     */
    RecyclerView employeesList;

    TextView totalCountView;
    EmployeeAdapter adapter;
    private String userId, userTag;
    List<FriendItem> employees;

    /**
     * Rows and the row count come from this list, and setupData replaces it with an empty list
     * before each load.
     */
    List<FriendItem> friends;

    /**
     * userPrefs supplies the access_key sent with every request; both handles are opened in
     * setupData.
     */
    SharedPreferences userPrefs, businessPrefs;
    LinearLayoutManager layoutManager;
    Button firstButton;
    Button secondButton;
    Button thirdButton;
    android.support.design.widget.BottomSheetDialog refreshLayout;
    LinearLayout emptyLayout;
    ImageView emptyImage;

    /** The system recreates the fragment through this constructor; userId and userTag come back from the arguments. */
    public EmployeesFragment() {
    }

    /**
     * The values are stored twice, in the fields and in the arguments, because onCreateView
     * overwrites the fields from the arguments.
     */
    @SuppressLint("ValidFragment")
    public EmployeesFragment(String userId, String userTag) {
        this.userId = userId;
        this.userTag = userTag;
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("userTag", userTag);
        setArguments(arguments);
    }

    /**
     * This must run after the fragment is attached, because getActivity() supplies the context for
     * the layout manager and both preference files. Without a connection it only shows the network
     * error, leaving both lists empty.
     */
    final void setupData() {
        employees = new ArrayList<>();
        friends = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        businessPrefs = getActivity().getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
        userPrefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadEmployees();
        } else {
            NetworkUtils.showNetworkError(getActivity());
        }
    }

    void sendFriendRequest(String friendId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        // A fresh ApiService proxy is created from the shared Retrofit instance; if no access_key
        // is stored, an empty string is sent.
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        // enqueue returns at once, and the callback receives the fragment and the dialog so that
        // it can hide the dialog when the reply arrives.
        restAdapter.sendFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), friendId)
                .enqueue(new ProfileResultCallback(this, loadingDialog));
    }

    /**
     * Follows the same pattern as sendFriendRequest, but the reply goes to ProfileActionCallback.
     */
    void blockUser(String blockUserId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        restAdapter.blockFriend("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), blockUserId)
                .enqueue(new ProfileActionCallback(this, loadingDialog));
    }

    /**
     * The request uses the userId read from the arguments, and FriendListCallback handles the
     * reply.
     */
    private void loadEmployees() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        restAdapter.getBusinessEmployees("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), userId)
                .enqueue(new FriendListCallback(this, loadingDialog));
    }

    /**
     * The parameter userId hides the field of the same name, so the id of the clicked row is sent,
     * not the business id.
     */
    void acceptRequest(String userId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        restAdapter.confirmFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), userId)
                .enqueue(new DeleteRequestCallback(this, loadingDialog));
    }

    /**
     * rejectRequest and cancelRequest send the same removeFriendRequest call; they differ only in
     * which callback handles the reply.
     */
    void rejectRequest(String from) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        restAdapter.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), from)
                .enqueue(new BlockRequestCallback(this, loadingDialog));
    }

    void cancelRequest(String to) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showLoading();
        ApiService restAdapter = ApiClientHolder.getRetrofit().create(ApiService.class);
        restAdapter.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", userPrefs.getString("access_key", ""), to)
                .enqueue(new UnfriendCallback(this, loadingDialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This expects the Bundle set by the two-argument constructor; after the system recreates
        // the fragment, the fields are restored from it.
        userId = getArguments().getString("userId");
        userTag = getArguments().getString("userTag");
        View itemView = inflater.inflate(R.layout.fragment_employees_list, container, false);
        totalCountView = itemView.findViewById(R.id.tvEmployeesTotal);
        employeesList = itemView.findViewById(R.id.rvEmployeesList);
        employeesList.setNestedScrollingEnabled(false);
        setupData();
        return itemView;
    }

    /**
     * Builds one row per entry in the enclosing fragment's friends list and reads userTag on every
     * bind.
     */
    class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

        // Enclosing fragment, reached by the item click listeners
        final EmployeesFragment fragment = EmployeesFragment.this;

        @Override
        public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.raw_employees_list, parent, false);
            EmployeeViewHolder viewHolder = new EmployeeViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(EmployeeViewHolder holder, int position) {
            // position indexes friends, the same list that getItemCount sizes, so that list must
            // only change together with an adapter notification.
            holder.nameView.setText(friends.get(position).getName());
            holder.tagView.setText(friends.get(position).getUserTag());
            // The status arrives as a string; a value that is not a number throws
            // NumberFormatException while the row is being bound.
            holder.status = Integer.parseInt(friends.get(position).getStatus());
            // Picasso loads the photo asynchronously and shows the ms_doctor drawable until it
            // arrives.
            RequestCreator requestBuilder = Picasso.with(EmployeesFragment.this.getActivity())
                    .load(friends.get(position).getProfilePhoto());
            requestBuilder.placeholder(R.drawable.ms_doctor);
            requestBuilder.into(holder.avatarView);
            // Only "user_tag" shows the button and wires the listeners. "business_tag" hides the
            // button, and any other value leaves the row as the recycled view had it.
            if (userTag.equals("user_tag")) {
                holder.actionButton.setVisibility(View.VISIBLE);
                // The labels are 0 "Add Friend", 1 "Friend", 2 "Request sent", 3 "Response", 4 no
                // button and 5 "Blocked". Each case sets both the avatar and name listeners so a
                // recycled row drops the previous row's listeners. A status outside 0 to 5 sets
                // nothing.
                switch (holder.status) {
                    case 0:
                        holder.avatarView.setOnClickListener(new OpenProfileFromAdapterListener(this, position));
                        holder.nameView.setOnClickListener(new OpenProfileFromLikersListener(this, position));
                        holder.actionButton.setText("Add Friend");
                        holder.actionButton.setOnClickListener(new SentRequestMenuListener(this, position));
                        break;
                    case 1:
                        holder.avatarView.setOnClickListener(new ProfileMenuListener(this, position));
                        holder.nameView.setOnClickListener(new MyProfileClickListener(this, position));
                        holder.actionButton.setText("Friend");
                        holder.actionButton.setOnClickListener(new BottomSheetOpenListener(this, position));
                        break;
                    case 2:
                        holder.avatarView.setOnClickListener(new FriendProfileClickListener(this, position));
                        holder.nameView.setOnClickListener(new ContactProfileClickListener(this, position));
                        holder.actionButton.setText("Request sent");
                        holder.actionButton.setOnClickListener(new FriendOptionsClickListener(this, position));
                        break;
                    case 3:
                        holder.avatarView.setOnClickListener(new ContactOpenClickListener(this, position));
                        holder.nameView.setOnClickListener(new ContactOpenListener(this, position));
                        holder.actionButton.setText("Response");
                        holder.actionButton.setOnClickListener(new BottomSheetShowListener(this, position));
                        break;
                    case 4:
                        holder.avatarView.setOnClickListener(new OpenProfileFromCommentListener(this, position));
                        holder.nameView.setOnClickListener(new OpenProfileFromLikeListener(this, position));
                        // The setVisibility(VISIBLE) call above runs first on every bind, so a
                        // recycled row hidden here shows its button again for another status.
                        holder.actionButton.setVisibility(View.GONE);
                        break;
                    case 5:
                        // Clearing both listeners stops a blocked row from keeping a profile
                        // listener left from a recycled row.
                        holder.avatarView.setOnClickListener(null);
                        holder.nameView.setOnClickListener(null);
                        holder.actionButton.setText("Blocked");
                        // This listener receives only the adapter, not the row position.
                        holder.actionButton.setOnClickListener(new BlockUserActivityListener(this));
                }
            } else if (userTag.equals("business_tag")) {
                holder.actionButton.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }

        /**
         * Looks up the four row views once, when the row is created, so that binding does no view
         * searches.
         */
        public class EmployeeViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarView;
            TextView nameView, tagView;
            Button actionButton;
            /**
             * Set from the parsed status on each bind and read by the switch that follows.
             */
            int status;

            public EmployeeViewHolder(View itemView) {
                super(itemView);
                actionButton = itemView.findViewById(R.id.btnMyFriend);
                avatarView = itemView.findViewById(R.id.ivEmployeesImage);
                nameView = itemView.findViewById(R.id.tvEmployeesName);
                tagView = itemView.findViewById(R.id.tvEmployeesUserTag);
            }
        }
    }
}
