/*
 * Shows the list of people tied to one access key and lets the viewer act on each entry.
 * onCreateView reads the key and tag from the arguments and calls init, which opens the two
 * preference stores, resets the lists and starts the list request. Each action method (send,
 * block, accept, cancel, remove) shows a loading dialog, sends the viewer's stored access key with
 * the target's key, and hands the reply to its own callback class together with this fragment and
 * that dialog. FriendsAdapter draws rows from items, and the listeners it attaches call back into
 * these action methods through the fragment reference.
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
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends Fragment {

    /**
     * The access key whose list is loaded in init.
     */
    private String key;
    /**
     * Chooses how rows are drawn: "user_tag" gets status-driven buttons, "business_tag" hides the
     * button.
     */
    private String tag;

    /**
     * Both stores are opened in init; every request reads the viewer's "access_key" from
     * userPrefs, so init has to run before any action method is called.
     */
    SharedPreferences userPrefs,businessPrefs;

    RecyclerView listView;
    Button tabAllButton,tabPendingButton,tabBlockedButton;
    ImageView coverImage;
    android.support.design.widget.BottomSheetDialog refreshLayout;
    LinearLayout emptyLayout;

    FriendsAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Package-visible so callbacks and listeners in this package can read entries by position;
     * both lists are replaced with empty ones whenever init runs.
     */
    List<FriendItem> friends;
    List<FriendItem> items;
    TextView totalCountView;

    /** The system recreates the fragment through this constructor; key and tag come back from the arguments. */
    public FriendsFragment() {
    }

    /**
     * The key and tag are set here and kept in the arguments too. The lint check that wants
     * fragments to have only a no-argument constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public FriendsFragment(String addedBy, String user_tag) {
        this.key=addedBy;
        this.tag=user_tag;
        Bundle arguments = new Bundle();
        arguments.putString("key", addedBy);
        arguments.putString("tag", user_tag);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Read again from the arguments so the values survive recreation through the no-argument
        // constructor; getArguments() is null when no arguments were set, so the fragment has to
        // be created with arguments.
        key = getArguments().getString("key");
        tag = getArguments().getString("tag");

        View view = inflater.inflate(R.layout.fragment_followers_list, container, false);

        totalCountView=(TextView)view.findViewById(R.id.tvFollowersTotal);

        listView=(RecyclerView)view.findViewById(R.id.rvFollowersList);
        // With nested scrolling off, the list does not take part in nested scrolling, so an
        // enclosing scrolling parent does the scrolling.
        listView.setNestedScrollingEnabled(false);


        // init is called here because it needs getActivity() for the preferences, and it starts
        // the load before the view is returned.
        init();
        return view;
    }

    /**
     * If no access key is stored for the viewer, an empty string is sent; the first argument is
     * the same fixed string in every request method.
     */
    void sendFriendRequest(String sendAccessKey) {
        // The dialog is shown before the call is queued and passed to the callback; nothing in
        // this method hides it.
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                sendFriendRequest("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new RecyclerProgressCallback(this, dialog));
    }

    /**
     * Same request shape as sendFriendRequest, but the reply goes to RecyclerResultCallback.
     */
    void blockUser(String sendAccessKey) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                blockFriend("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new RecyclerResultCallback(this, dialog));
    }

    void acceptRequest(String sendAccessKey) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                confirmFriendRequest("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new ConfirmCallback(this, dialog));
    }

    /**
     * Called only from init with the constructor key; the same follow-list endpoint is used
     * whatever the tag.
     */
    private void loadFriends(String sendAccessKey) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getBusinessFollowList("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new FollowersCallback(this, dialog));
    }

    /**
     * Uses the same removeFriendRequest endpoint as removeFriend; only the callback that handles
     * the reply differs.
     */
    void cancelRequest(String sendAccessKey) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                removeFriendRequest("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new ActionCallback(this, dialog));
    }

    void removeFriend(String sendAccessKey) {
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.showLoading();
        ApiClientHolder.getRetrofit().create(ApiService.class).
                removeFriendRequest("U0lEIGJ5IEJyZWV6ZXdheSBUZWNoB",
                        userPrefs.getString("access_key",""),
                        sendAccessKey)
                .enqueue(new RecyclerFeedbackCallback(this, dialog));
    }

    /**
     * Fresh empty lists are created each time, so a second call drops the old entries before the
     * new load starts.
     */
    final void init() {

        userPrefs=getActivity().getSharedPreferences("userDetail",Context.MODE_PRIVATE);
        businessPrefs=getActivity().getSharedPreferences("BusinessDetail",Context.MODE_PRIVATE);

        friends=new ArrayList<>();
        items=new ArrayList<>();
        layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);

        loadFriends(key);

    }


    /**
     * Item count and every bind read items, so entries added to items only show after the adapter
     * is told of the change.
     */
    class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder>  {

        // Enclosing fragment, reached by the item click listeners
        final FriendsFragment fragment = FriendsFragment.this;

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_my_friend_list, parent, false);

            return new FriendViewHolder(v);
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, final int position) {

            holder.nameView.setText(items.get(position).getName());
            holder.tagView.setText(items.get(position).getUserTag());
            // The status has to be a decimal string; null or non-numeric text makes parseInt throw
            // NumberFormatException during binding. For example "2" gives 2 and selects the
            // "Request sent" branch.
            holder.status=Integer.parseInt(items.get(position).getStatus());

            // When there is no photo, no load is started and the image view is cleared.
            if (items.get(position).getProfilePhoto()!=null) {
                com.squareup.picasso.RequestCreator request=com.squareup.picasso.Picasso.with(getActivity()).load(items.get(position).getProfilePhoto());
                request.placeholder(R.drawable.ic_cover_thumb);
                request.into(holder.image);
            } else {
                // Cancelling stops an earlier load for this recycled holder from finishing later
                // and putting another entry's photo in this row.
                com.squareup.picasso.Picasso.with(getActivity()).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }

            // For users the status picks the button label and click actions; for businesses the button is hidden
            if(tag.equals("user_tag")){
                // Each status code maps to a button state: 0 shows "Add Friend", 1 "Friend", 2
                // "Request sent", 3 "Response", 4 hides the button and 5 shows "Blocked". Any
                // other value shows the button with the text and listeners a previous bind left.
                holder.actionButton.setVisibility(View.VISIBLE);
                if(holder.status==0){
                    // Each listener keeps the position it was given at bind time, so a click acts
                    // on whatever entry is at that index when the click happens.
                    holder.image.setOnClickListener(new ProfileOpenClickListener(this, position));
                    holder.nameView.setOnClickListener(new FriendsAddFriendNameClickListener(this, position));
                    holder.actionButton.setText("Add Friend");
                    holder.actionButton.setOnClickListener(new ShowBottomSheetListener(this, position));

                }else if(holder.status==1){
                    holder.image.setOnClickListener(new FriendsFriendAvatarClickListener(this, position));
                    holder.nameView.setOnClickListener(new OpenProfileFromPostListener(this, position));
                    holder.actionButton.setText("Friend");
                    holder.actionButton.setOnClickListener(new UserBottomSheetListener(this, position));

                }else if(holder.status==2){
                    holder.image.setOnClickListener(new OpenProfileFromReplyListener(this, position));
                    holder.nameView.setOnClickListener(new OpenProfileFromTagListener(this, position));
                    holder.actionButton.setText("Request sent");
                    holder.actionButton.setOnClickListener(new CancelRequestMenuListener(this, position));

                }else if(holder.status==3){
                    holder.image.setOnClickListener(new OpenProfileClick(this, position));
                    holder.nameView.setOnClickListener(new OpenProfileOnClick(this, position));
                    holder.actionButton.setText("Response");
                    holder.actionButton.setOnClickListener(new OptionsMenuListener(this, position));

                }else if(holder.status==4){
                    holder.image.setOnClickListener(new OpenProfileListener(this, position));
                    holder.nameView.setOnClickListener(new ProfileOpenListener(this, position));
                    holder.actionButton.setVisibility(View.GONE);

                }else if(holder.status==5){
                    // Status 5 leaves no click listeners on the image or the name.
                    holder.image.setOnClickListener(null);
                    holder.nameView.setOnClickListener(null);
                    holder.actionButton.setText("Blocked");
                    // The Blocked button's listener gets only the adapter, not the row position.
                    holder.actionButton.setOnClickListener(new OpenBlockedUsersListener(this));
                }
            }else if(tag.equals("business_tag")){
                // With tag fixed for the fragment, rows drawn with "business_tag" never get image,
                // name or button listeners; any other tag leaves the row's button as inflated or
                // as a previous bind left it.
                holder.actionButton.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FriendViewHolder extends RecyclerView.ViewHolder {

            ImageView image;

            TextView nameView;

            TextView tagView;

            /**
             * Parsed status for the current bind, used only to choose the branch in
             * onBindViewHolder.
             */
            int status;

            Button actionButton;


            public FriendViewHolder(View v) {
                super(v);

                image = (ImageView) v.findViewById(R.id.ivMyFriendImage);
                nameView = (TextView)v.findViewById(R.id.tvMyFriendName);
                tagView = (TextView)v.findViewById(R.id.tvMyFriendUserTag);
                actionButton = (Button)v.findViewById(R.id.btnMyFriend);
            }
        }
    }
}
