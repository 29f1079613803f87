/*
 * Shows one user's friend list and sends friend actions for the signed-in user. onCreateView takes
 * the viewed user's key from the fragment arguments, binds the views, opens the "userDetail"
 * preferences and calls loadFriendList, which resets both lists and, when online, enqueues a list
 * request handed to FriendsCallback. Each of the five action methods shows a LoadingDialog,
 * enqueues one Retrofit call carrying the stored "access_key" and passes the fragment and dialog
 * to its callback. FriendAdapter binds displayedFriends, choosing each row's button text and click
 * listeners from the card's parsed status.
 */
package app.feed;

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

import app.model.BaseResponse;
import app.model.UserCard;
import app.model.UserPageResponse;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class FriendListFragment extends Fragment {


    RecyclerView friendList;
    TextView totalText;
    android.support.design.widget.BottomSheetDialog refreshLayout;
    Button firstButton, secondButton, thirdButton;

    SharedPreferences prefs;
    /**
     * Both lists are replaced by new empty lists on every loadFriendList call; the adapter counts
     * and binds only displayedFriends, so rows appear only once something fills that list.
     */
    List<UserCard> allFriends, displayedFriends;
    /**
     * Signed-in user's key, read from the "access_key" preference in loadFriendList; an empty
     * string when the preference is missing.
     */
    private String accessKey;
    LinearLayoutManager layoutManager;
    FriendAdapter adapter;
    LinearLayout containerLayout;
    ImageView emptyImage;

    /**
     * Key of the user whose list this fragment shows, taken from the "accesskey" argument in
     * onCreateView.
     */
    private String accesskey;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must hold "accesskey", as the one-argument constructor arranges; with no
        // arguments set it returns null and this call throws.
        accesskey = getArguments().getString("accesskey");
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        friendList = view.findViewById(R.id.rvFriendList);
        totalText = view.findViewById(R.id.tvFriendTotal);
        friendList.setNestedScrollingEnabled(false);
        // The same "userDetail" file that MenuFragment reads and LogoutCallback clears; its
        // "access_key" entry identifies the signed-in user in every request here.
        prefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);


        // Must come after prefs is assigned above, because loadFriendList reads prefs at once.
        loadFriendList();
        return view;
    }


    /** The system recreates the fragment through this constructor; accesskey comes back from the arguments. */
    public FriendListFragment() {
    }

    /**
     * The key is kept in a field and in the fragment arguments.
     */
    @SuppressLint("ValidFragment")
    public FriendListFragment(String accesskey){
        this.accesskey=accesskey;

        Bundle arguments = new Bundle();
        arguments.putString("accesskey", accesskey);
        setArguments(arguments);
    }

    /**
     * Each load starts from empty lists and fetches only when the network is available; offline it
     * shows the no-network notice and sends nothing.
     */
    final void loadFriendList() {
        allFriends = new ArrayList<UserCard>();
        displayedFriends = new ArrayList<UserCard>();
        accessKey = prefs.getString("access_key", "");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Picks the key whose list is fetched. Example: stored key "abc" and argument "xyz"
            // request the list of "xyz", while the signed-in key "abc" still goes in as the last
            // call argument.
            if(accessKey.equals(accesskey)){
                loadFriends(accessKey);
            }else
            {
                loadFriends(accesskey);
            }

        } else NetworkUtils.showNoNetwork(getActivity());
    }

    private void loadFriends(String otherAccessKey) {
        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        // Arguments are a fixed first value, the key whose friends are listed, and the signed-in
        // user's key.
        Call<UserPageResponse> call = api.getFriendList("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", otherAccessKey,prefs.getString("access_key", ""));
        call.enqueue(new FriendsCallback(this,pd));
    }

    /**
     * Sends a friend request from the signed-in user to accessKeyToAdd; the call runs
     * asynchronously and ListLoadCallback gets the fragment and the shown dialog.
     */
    void sendFriendRequest(String accessKeyToAdd) {
        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        Call<BaseResponse> call = api.sendFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""),accessKeyToAdd );
        call.enqueue(new ListLoadCallback(this,pd));
    }

    /**
     * Calls the same removeFriendRequest endpoint with the same argument order as removeFriend;
     * the two differ only in the callback that receives the result.
     */
    void deleteRequest(String accessKeyToDelete) {

        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        Call<BaseResponse> call = api.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""),accessKeyToDelete );
        call.enqueue(new ProfileDeleteCallback(this,pd));

    }

    void removeFriend(String accessKeyToRemove) {

        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        Call<BaseResponse> call = api.removeFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""),accessKeyToRemove );
        call.enqueue(new ProfileActionCallback(this,pd));

    }

    /**
     * Blocks accessKeyToBlock for the signed-in user; the action methods enqueue without a network
     * check, so an offline attempt ends in the callback's onFailure.
     */
    void blockUser(String accessKeyToBlock) {
        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        Call<BaseResponse> call = api.blockFriend("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""),accessKeyToBlock );
        call.enqueue(new PostCallback(this,pd));
    }

    /**
     * Accepts the incoming request from accessKeyToConfirm; the result goes to FeedLoadCallback
     * together with the dialog.
     */
    void confirmRequest(String accessKeyToConfirm) {
        final LoadingDialog pd = new LoadingDialog(getActivity());
        pd.show();
        Retrofit retrofit = ApiClientHolder.getRetrofit();
        ApiService api = retrofit.create(ApiService.class);
        Call<BaseResponse> call = api.confirmFriendRequest("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("access_key", ""),accessKeyToConfirm );
        call.enqueue(new FeedLoadCallback(this,pd));
    }

    /**
     * This adapter is passed to each row listener, and its fragment field gives that listener
     * access to the enclosing fragment.
     */
    class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {
        final FriendListFragment fragment = FriendListFragment.this;

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false the row takes layout params from the RecyclerView, which
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_my_friend_list, parent, false);
            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            // Reads the item at the holder's current adapter position, while the listeners below
            // receive the position argument of this bind.
            final UserCard friend = displayedFriends.get(holder.getAdapterPosition());
            holder.nameText.setText(friend.getName());
            holder.userTagText.setText(friend.getUserTag());
            // The status must be an integer string. Integer.parseInt throws
            // NumberFormatException otherwise, including on null.
            holder.status = Integer.parseInt(friend.getStatus());
            // This block runs only when getProfilePhoto() is non-null. Otherwise holder.avatar is
            // cleared of whatever a previous bind set on this recycled holder.
            if(friend.getProfilePhoto() !=null)
            {
                com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.with(getActivity())
                        .load(friend.getProfilePhoto());
                load.placeholder(R.drawable.ms_doctor);
                load.into(holder.avatar);
            } else {
                com.squareup.picasso.Picasso.with(getActivity()).cancelRequest(holder.avatar);
                holder.avatar.setImageDrawable(null);
            }

            // Reset on every bind because status 4 hides the button and holders are recycled;
            // without this a row reused from a self card would stay without a button.
            holder.actionButton.setVisibility(View.VISIBLE);
            // One branch per status. Example: status "3" parses to 3, labels the button "Response"
            // and gives it an OptionsClickListener with this holder, card and position. A status
            // outside 0 to 5 matches no branch, so the text and listeners from the holder's
            // previous bind remain.
            if (holder.status == 0) {
                holder.avatar.setOnClickListener(new FriendListNonFriendAvatarClickListener(this, position));
                holder.nameText.setOnClickListener(new ProfileOpenClickListenerAlt(this, position));
                holder.actionButton.setText("Add Friend");
                holder.actionButton.setOnClickListener(new ModalSheetClickListener(this, holder, friend, position));
            } else if (holder.status == 1) {
                holder.avatar.setOnClickListener(new OpenProfileClickListener(this, position));
                holder.nameText.setOnClickListener(new OpenProfileTapListener(this, position));
                holder.actionButton.setText("Friend");
                holder.actionButton.setOnClickListener(new ShowBlockSheetClickListener(this, holder, friend, position));
            } else if (holder.status == 2) {
                holder.avatar.setOnClickListener(new OpenProfileListener(this, position));
                holder.nameText.setOnClickListener(new OpenProfileListenerAlt(this, position));
                holder.actionButton.setText("Request sent");
                holder.actionButton.setOnClickListener(new MoreOptionsClickListener(this, holder, friend, position));
            } else if (holder.status == 3) {
                holder.avatar.setOnClickListener(new FriendListIncomingRequestAvatarClickListener(this, position));
                holder.nameText.setOnClickListener(new OpenProfileHandler(this, position));
                holder.actionButton.setText("Response");
                holder.actionButton.setOnClickListener(new OptionsClickListener(this, holder, friend, position));
            } else if (holder.status == 4) {
                holder.avatar.setOnClickListener(new FriendListSelfAvatarClickListener(this, position));
                holder.nameText.setOnClickListener(new FriendListSelfNameClickListener(this, position));
                holder.actionButton.setVisibility(View.GONE);
            } else if(holder.status == 5){
                // Blocked rows clear the avatar and name listeners, so a recycled holder does not
                // keep a listener set for another status.
                holder.avatar.setOnClickListener(null);
                holder.nameText.setOnClickListener(null);
                holder.actionButton.setText("Blocked");
                holder.actionButton.setOnClickListener(new BlockUserClickListener(this));
            }
        }



        @Override
        public int getItemCount() {
            // Counts displayedFriends, not allFriends; the empty lists made by loadFriendList give
            // zero rows.
            return displayedFriends.size();
        }


        public class FriendViewHolder extends RecyclerView.ViewHolder {

            ImageView avatar;
            TextView nameText, userTagText;
            Button actionButton;
            /**
             * Overwritten from the card's status on every bind; the branch chosen in
             * onBindViewHolder reads it.
             */
            int status;
            String tag;


            public FriendViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.ivMyFriendImage);
                nameText = itemView.findViewById(R.id.tvMyFriendName);
                userTagText = itemView.findViewById(R.id.tvMyFriendUserTag);
                actionButton = itemView.findViewById(R.id.btnMyFriend);
            }
        }
    }
}
