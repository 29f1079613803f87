/*
 * Shows incoming friend requests and friend suggestions in two RecyclerViews and sends friend
 * actions to the server. onCreateView binds the views, opens the "userDetail" preferences and
 * creates empty lists, then starts one load if the network is up. Each server method reads
 * "access_key" from those preferences, builds an ApiService from the shared Retrofit instance and
 * enqueues a call whose callback receives this fragment. The two adapters read requestList and
 * suggestionList straight from the fragment. Row listeners reach the request actions through the
 * static access$ methods.
 */
package app.feed;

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
import android.widget.TextView;

import app.model.Friend;
import app.network.ApiClientHolder;
import app.network.ApiService;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestFragment extends Fragment {

    RecyclerView requestRecycler;
    RecyclerView suggestionRecycler;
    LinearLayoutManager requestLayoutManager;
    LinearLayoutManager suggestionLayoutManager;
    RequestAdapter requestAdapter;
    SuggestionAdapter suggestionAdapter;
    /**
     * These lists are null until initLists runs in onCreateView. The adapters' getItemCount reads
     * requestList and suggestionList, so the adapters must not be attached before then.
     */
    List<Friend> friendsList;
    List<Friend> requestList;
    List<Friend> suggestionList;
    List<Friend> sentList;
    TextView noFriendsText;
    TextView requestTitleText;
    TextView findFriendTitleText;
    /**
     * Set in onCreateView before any load. Every server method reads the access key from it, so
     * calling one before onCreateView throws a NullPointerException.
     */
    SharedPreferences prefs;

    // Entry points for the list item click listeners
    static void access$700(FriendRequestFragment fragment, String receiverId) {
        // Static so the separate listener classes can reach the private sendRequest.
        // SuggestionAddFriendListener passes the holder's userId here.
        fragment.sendRequest(receiverId);
    }

    static void access$1000(FriendRequestFragment fragment, String requestId) {
        // SuggestionCancelListener calls this with the suggestion holder's userId, so the
        // requestId passed on is that row's send access key.
        fragment.cancelRequest(requestId);
    }

    /**
     * The dialog is shown before the call and handed to FriendRequestConfirmCallback, which is the only place
     * that still holds it afterwards.
     */
    void acceptRequest(String requestId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // A missing "access_key" gives an empty string rather than null, and the call is still
        // sent.
        String accessToken = prefs.getString("access_key", "");
        // The same fixed auth string is the first argument in every server method of this class.
        String authToken = "U0sANLA5EMBmZRW8QQlbhVHDVCSwP";
        // A new ApiService proxy is created from the shared Retrofit on each call; none is kept in
        // a field.
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // enqueue returns at once, so this method ends with the dialog still on screen.
        service.confirmFriendRequest(authToken, accessToken, requestId).enqueue(new FriendRequestConfirmCallback(this, loadingDialog));
    }

    static void access$1200(FriendRequestFragment fragment, String requestId) {
        // Gives code outside this class a static route to acceptRequest, as the other access$
        // methods do.
        fragment.acceptRequest(requestId);
    }

    /**
     * Removes a friend request by id. As in acceptRequest, the shown dialog goes to the callback
     * (PostResponseCallback) together with the fragment.
     */
    void cancelRequest(String requestId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        String accessToken = prefs.getString("access_key", "");
        String authToken = "U0sANLA5EMBmZRW8QQlbhVHDVCSwP";
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.removeFriendRequest(authToken, accessToken, requestId).enqueue(new PostResponseCallback(this, loadingDialog));
    }

    /**
     * Sends a friend request to receiverId, the send access key of a suggestion row, and hands the
     * dialog to PostResponseCallbackAlt.
     */
    private void sendRequest(String receiverId) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        String accessToken = prefs.getString("access_key", "");
        String authToken = "U0sANLA5EMBmZRW8QQlbhVHDVCSwP";
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.sendFriendRequest(authToken, accessToken, receiverId).enqueue(new PostResponseCallbackAlt(this, loadingDialog));
    }

    /**
     * Creates two vertical, non-reversed layout managers and four empty lists. Running it again
     * replaces the lists, and the adapters then read the new empty ones.
     */
    private void initLists() {
        requestLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        suggestionLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        friendsList = new ArrayList();
        requestList = new ArrayList();
        sentList = new ArrayList();
        suggestionList = new ArrayList();
    }

    /**
     * Unlike the other calls, no dialog is shown or kept here, and FriendRequestsLoadCallback receives only
     * the fragment.
     */
    final void loadSuggestions() {
        new LoadingDialog(getActivity());
        String accessToken = prefs.getString("access_key", "");
        String authToken = "U0sANLA5EMBmZRW8QQlbhVHDVCSwP";
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        // This is the only load that onCreateView starts.
        service.getFriendRequests(authToken, accessToken).enqueue(new FriendRequestsLoadCallback(this));
    }

    /**
     * Shows a dialog and passes both the fragment and the dialog to CommentListCallback for the
     * getFriendSuggestions call.
     */
    final void loadRequests() {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        String accessToken = prefs.getString("access_key", "");
        String authToken = "U0sANLA5EMBmZRW8QQlbhVHDVCSwP";
        ApiService service = ApiClientHolder.getRetrofit().create(ApiService.class);
        service.getFriendSuggestions(authToken, accessToken).enqueue(new CommentListCallback(this, loadingDialog));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_request, container, false);
        requestRecycler = (RecyclerView) view.findViewById(R.id.rvFriendReq);
        suggestionRecycler = (RecyclerView) view.findViewById(R.id.rvFindFriend);
        noFriendsText = (TextView) view.findViewById(R.id.noProdlistFound);
        requestTitleText = (TextView) view.findViewById(R.id.tvFriendReqestTitle);
        findFriendTitleText = (TextView) view.findViewById(R.id.tvFindFriendTitle);
        // Must come before loadSuggestions, because every load method reads the access key from
        // prefs.
        prefs = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        initLists();
        // With no network nothing is loaded and the lists stay empty after the message; the view
        // is returned either way.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadSuggestions();
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
        return view;
    }

    /**
     * Binds each requestList entry to a row_request_layout row. It reads the fragment's list on
     * every bind and count, so changes to requestList show once the adapter is notified.
     */
    class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestHolder> {
        final FriendRequestFragment fragment;

        RequestAdapter(FriendRequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_request_layout, parent, false);
            return new RequestHolder(view);
        }

        @Override
        public void onBindViewHolder(RequestHolder holder, int position) {
            // The item is looked up with holder.getAdapterPosition(), while the profile listeners below are given
            // the bind position.
            Friend friend = fragment.requestList.get(holder.getAdapterPosition());
            // The button listeners read userId from the holder at click time, so it must be reset
            // on every bind to match the row now shown.
            holder.userId = friend.getSendAccessKey();
            holder.userNameView.setText(friend.getName());
            // Example: a mutual count of 3 gives "3  Friend in Common", with two spaces.
            holder.mutualView.setText(friend.getMutualFriend() + "  Friend in Common");
            String str = friend.getProfilePhoto();
            // When the photo is null nothing is loaded into avatarView, and the image a recycled
            // holder last showed is cleared.
            if (str != null) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(fragment.getActivity()).load(friend.getProfilePhoto());
                request.placeholder(R.drawable.ms_doctor);
                request.into(holder.avatarView);
            } else {
                com.squareup.picasso.Picasso.with(fragment.getActivity()).cancelRequest(holder.avatarView);
                holder.avatarView.setImageDrawable(null);
            }
            // New listeners are created on every bind. Confirm and cancel receive the holder, and
            // the profile taps receive the bind position.
            holder.confirmButton.setOnClickListener(new CommentLikeClickListener(this, holder));
            holder.cancelButton.setOnClickListener(new CommentDeleteClickListener(this, holder));
            holder.avatarView.setOnClickListener(new CommentProfileClickListener(this, position));
            holder.userNameView.setOnClickListener(new CommentProfileClickListenerAlt(this, position));
        }

        @Override
        public int getItemCount() {
            return fragment.requestList.size();
        }

        public class RequestHolder extends RecyclerView.ViewHolder {
            /**
             * Null until the first bind, then the sender's access key of the bound row.
             */
            String userId;
            CircleImageView avatarView;
            TextView userNameView;
            TextView mutualView;
            Button confirmButton;
            Button cancelButton;

            public RequestHolder(View itemView) {
                super(itemView);
                avatarView = (CircleImageView) itemView.findViewById(R.id.ivFriendReqImage);
                userNameView = (TextView) itemView.findViewById(R.id.tvRUserName);
                mutualView = (TextView) itemView.findViewById(R.id.tvRMutual);
                confirmButton = (Button) itemView.findViewById(R.id.btnRCancle);
                cancelButton = (Button) itemView.findViewById(R.id.btnRConfirm);
            }
        }
    }

    /**
     * Binds suggestionList the same way RequestAdapter binds requestList, using
     * raw_friend_suggestion_list rows that have add and sent-request buttons.
     */
    class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionHolder> {
        final FriendRequestFragment fragment;

        SuggestionAdapter(FriendRequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_friend_suggestion_list, parent, false);
            return new SuggestionHolder(view);
        }

        @Override
        public void onBindViewHolder(SuggestionHolder holder, int position) {
            Friend friend = fragment.suggestionList.get(holder.getAdapterPosition());
            holder.userId = friend.getSendAccessKey();
            holder.userNameView.setText(friend.getName());
            holder.mutualView.setText(friend.getMutualFriend() + "  Friend in Common");
            if (friend.getProfilePhoto() != null) {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(fragment.getActivity()).load(friend.getProfilePhoto());
                request.placeholder(R.drawable.ms_doctor);
                request.into(holder.avatarView);
            } else {
                com.squareup.picasso.Picasso.with(fragment.getActivity()).cancelRequest(holder.avatarView);
                holder.avatarView.setImageDrawable(null);
            }
            // The two button listeners toggle each other's visibility. This bind does not reset
            // them, so a recycled holder keeps the button state of the row it last showed.
            holder.addFriendButton.setOnClickListener(new SuggestionAddFriendListener(this, holder));
            holder.sentRequestButton.setOnClickListener(new SuggestionCancelListener(this, holder));
            holder.avatarView.setOnClickListener(new FriendProfileClickListener(this, position));
            holder.userNameView.setOnClickListener(new FriendRequestSuggestionNameClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return fragment.suggestionList.size();
        }

        public class SuggestionHolder extends RecyclerView.ViewHolder {
            String userId;
            CircleImageView avatarView;
            TextView userNameView;
            TextView mutualView;
            Button addFriendButton;
            Button sentRequestButton;

            public SuggestionHolder(View itemView) {
                super(itemView);
                avatarView = (CircleImageView) itemView.findViewById(R.id.ivSuggestionImage);
                userNameView = (TextView) itemView.findViewById(R.id.tvSuggestionUserName);
                mutualView = (TextView) itemView.findViewById(R.id.tvSuggestionMutual);
                addFriendButton = (Button) itemView.findViewById(R.id.btnSuggestionAddFriend);
                sentRequestButton = (Button) itemView.findViewById(R.id.btnSuggestionSentRequest);
            }
        }
    }

}
