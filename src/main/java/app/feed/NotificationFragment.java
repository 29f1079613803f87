/*
 * Fragment that shows the signed-in user's notifications in a vertical RecyclerView and pages
 * through the server's list using offset and pageSize. onCreateView creates the lists, adapter and
 * preferences before the first request, because loadNotifications reads preferences and the
 * adapter reads displayedNotifications. Each request creates and shows a new LoadingDialog and
 * stores it in progressDialog.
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
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.squareup.picasso.Picasso;

import app.model.Notification;
import app.network.ApiClientHolder;
import app.network.ApiService;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's notifications. The first page of pageSize items from offset is requested on
 * open; InfiniteScrollListener requests the next pages, and PageLoadCallback appends each page to
 * displayedNotifications.
 */
public class NotificationFragment extends Fragment {

    RecyclerView notificationList;
    LoadingDialog progressDialog;
    LinearLayoutManager layoutManager;
    NotificationAdapter adapter;
    List<Notification> notifications;
    /**
     * The only list the adapter binds from; both getItemCount and onBindViewHolder read it.
     */
    List<Notification> displayedNotifications;
    /**
     * With offset 0 and pageSize 10, the first request sends the strings "0" and "10" and so asks
     * for items 0 to 9.
     */
    int offset = 0, pageSize = 10;
    SharedPreferences preferences;

    public NotificationFragment() {
    }

    /**
     * Sends one page request for the current offset and pageSize, each turned into a decimal
     * string by concatenation. The scroll listener is passed to the callback along with the
     * request.
     */
    private void loadNotifications(InfiniteScrollListener scrollListener) {
        // progressDialog is replaced on every call, so the fragment keeps a reference only to the
        // latest request's dialog.
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.show();
        ApiClientHolder.getRetrofit()
                .create(ApiService.class)
                .getNotifications("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", preferences.getString("access_key", ""), "" + offset, "" + pageSize)
                .enqueue(new PageLoadCallback(scrollListener));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationList = view.findViewById(R.id.rvNotification);

        notifications = new ArrayList<>();
        displayedNotifications = new ArrayList<>();
        // loadNotifications reads this field, so it must be set before the first request below.
        preferences = getActivity().getSharedPreferences("userDetail", Context.MODE_PRIVATE);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new NotificationAdapter();
        notificationList.setLayoutManager(layoutManager);
        notificationList.setAdapter(adapter);

        // The scroll listener gets this fragment so it can ask for later pages; the same instance
        // goes to the first request's callback.
        InfiniteScrollListener scrollListener = new InfiniteScrollListener(this);
        notificationList.addOnScrollListener(scrollListener);
        // Without a network only a message is shown, and neither a dialog nor a request is
        // started.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadNotifications(scrollListener);
        } else {
            NetworkUtils.showNoNetworkMessage(getActivity());
        }
        return view;
    }

    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_user_notification, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            // position indexes displayedNotifications, the same list getItemCount counts.
            Notification notification = displayedNotifications.get(position);
            holder.userNameView.setText(notification.getUserName());
            holder.timeView.setText(notification.getCreated());
            // Same types as the business notifications: 1 friends, 2 like, 3 comment.
            if ("1".equals(notification.getNotificationType())) {
                holder.typeView.setText("and you just became friends");
            } else if ("2".equals(notification.getNotificationType())) {
                holder.typeView.setText("Liked");
            } else if ("3".equals(notification.getNotificationType())) {
                holder.typeView.setText("Commented on");
            } else {
                // Unknown or null types get empty text, so a recycled row does not keep the label
                // of its previous item.
                holder.typeView.setText("");
            }
            if (notification.getUserPhoto() != null) {
                Picasso.with(getActivity()).load(notification.getUserPhoto()).into(holder.userImageView);
            } else {
                // A recycled row may still have a Picasso load pending from its previous item.
                // Cancelling it and clearing the drawable keeps that old photo from appearing.
                Picasso.with(getActivity()).cancelRequest(holder.userImageView);
                holder.userImageView.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return displayedNotifications.size();
        }

        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            CircleImageView userImageView;
            TextView userNameView, typeView, timeView;

            public NotificationViewHolder(View itemView) {
                super(itemView);
                userImageView = itemView.findViewById(R.id.ivNotificationUserImage);
                userNameView = itemView.findViewById(R.id.tvNotificationUserName);
                typeView = itemView.findViewById(R.id.tvNotificationType);
                timeView = itemView.findViewById(R.id.tvNotificationTime);
            }
        }
    }
}
