/*
 * Shows a business account's notifications in a RecyclerView. onCreateView binds the views and
 * runs initialize() to create the lists, the preferences handle and the layout manager. It then
 * attaches a FeedScrollListener and, when the network is up, calls loadNotifications(). That
 * request runs asynchronously, and NotificationLoadCallback fills the items list and installs a
 * NotificationAdapter on the list. The adapter draws each item's user name, photo and type text,
 * plus an elapsed-time label worked out from the item's created timestamp and the current time.
 */
package app.business.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;

import app.model.Notification;
import app.network.ApiClientHolder;
import app.network.ApiService;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusinessNotificationFragment extends android.support.v4.app.Fragment {


    RecyclerView notificationList;
    LoadingDialog loadingDialog;
    LinearLayoutManager layoutManager;
    NotificationAdapter adapter;
    LinearLayout createBusinessLayout;
    /**
     * responseItems points at the data list of the last successful response, while items is the
     * list the adapter reads; the callback copies the first into the second.
     */
    List<Notification> responseItems;
    List<Notification> items;
    /**
     * Both are sent as decimal strings with each request, so the first request asks for offset 0
     * with 10 items per page.
     */
    int offset = 0, pageSize = 10;
    SharedPreferences prefs;

    public BusinessNotificationFragment() {
    }

    /**
     * Each call shows a new loading dialog and hands it to NotificationLoadCallback, which
     * dismisses it on every success and error path. prefs must already be set by initialize(), and
     * a missing busi_access_key is sent as an empty string.
     */
    private void loadNotifications() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit()
                .create(ApiService.class)
                .getBusinessNotifications("U0sANLA5EMBmZRW8QQlbhVHDVCSwP", prefs.getString("busi_access_key", ""), "" + offset, "" + pageSize)
                .enqueue(new NotificationLoadCallback(this, loadingDialog));
    }


    /**
     * This must run before loadNotifications and before any response arrives, because both use the
     * lists, prefs and layoutManager created here. onCreateView calls it ahead of both.
     */
    private void initialize() {

        responseItems = new ArrayList<>();
        items = new ArrayList<>();
        prefs = getActivity().getSharedPreferences("BusinessDetail", Context.MODE_PRIVATE);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_business_notification, container, false);

        notificationList = view.findViewById(R.id.rvBNotification);
        createBusinessLayout = view.findViewById(R.id.llBCreateBusinessPage);

        initialize();
        notificationList.addOnScrollListener(new FeedScrollListener(BusinessNotificationFragment.this));
        // Without a network no request is made, so the list never gets an adapter and shows no
        // rows.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadNotifications();
        }
        return view;
    }


    /**
     * The adapter reads the fragment's items list directly rather than a copy, so getItemCount
     * always follows items.size().
     */
    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>{

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_notification_layout, viewGroup, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int i) {

            // getNotificationType must be a decimal integer string. Anything else throws
            // NumberFormatException, which is not caught here.
            holder.notificationType = Integer.parseInt(items.get(i).getNotificationType());

            /*********************** Time Set ****************************/

            Date date = Calendar.getInstance().getTime();
            // The current time is formatted and then parsed back with this same pattern. That
            // drops the milliseconds, so both times are compared at whole-second precision in the
            // device time zone. getCreated must use the dd-MM-yyyy HH:mm:ss pattern, or parse
            // throws.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            holder.currentTime = dateFormat.format(date);
            holder.notificationTime = items.get(i).getCreated();

            String currentTime = holder.currentTime;
            String dateTime =  holder.notificationTime;

            try {
                Date d1 = dateFormat.parse(currentTime);
                Date d2 = dateFormat.parse(dateTime);

                //in milliseconds
                long diff = d1.getTime() - d2.getTime();

                // Each divisor multiplies out to at most 604,800,000, which still fits in an int.
                // Example: for an item created 2 h 5 min 30 s ago, diff is 7,530,000, which gives
                // 30 seconds, 5 minutes, 2 hours, 0 days and 0 weeks.
                long diffSeconds = diff / 1000 % 60;
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);
                long diffWeek = diff / (7 * 24 * 60 * 60 * 1000);
                long diffMonth = diffSeconds / -1332334592L;
                long checkmonth = diffSeconds / -970821632L;

                System.out.print(diffDays + " days, ");
                System.out.print(diffHours + " hours, ");
                System.out.print(diffMinutes + " minutes, ");
                System.out.print(diffSeconds + " seconds.");

                // When several branches match, each later one overwrites the text set by an
                // earlier one, so the last match decides the label. In the example, diffDays == 0
                // gives "2 hours ago.", and the minutes and seconds branches don't run because
                // they also need diffHours == 0.
                if (diffSeconds <= 60){

                    if (checkmonth == 0){
                        holder.timeView.setText(diffMonth+" month ago.");
                    }
                    if (diffMonth ==0){
                        holder.timeView.setText(diffWeek+" week ago.");
                    }
                    if (diffWeek == 0){
                        holder.timeView.setText(diffDays+" days ago.");
                    }
                    if (diffDays == 0){
                        holder.timeView.setText(diffHours+" hours ago.");
                    }

                    if (diffDays == 0 && diffHours == 0){
                        holder.timeView.setText(diffMinutes+" minutes ago.");
                    }

                    if (diffDays == 0 && diffHours == 0 && diffMinutes == 0){
                        holder.timeView.setText(diffSeconds+" seconds ago.");
                    }

                }

            } catch (Exception e) {
                // A parse failure is printed and skipped, and timeView keeps whatever text it last
                // held.
                e.printStackTrace();
            }

            /*********************** Time Set ****************************/

            if(holder.notificationType == 1){
                // Only types 1, 2 and 3 set typeView and postTypeView; any other type leaves both
                // views as they were.
                holder.typeView.setText("and you just became friends");
                holder.postTypeView.setVisibility(View.GONE);
            }else if(holder.notificationType == 2){
                holder.typeView.setText("Liked");
                holder.postTypeView.setVisibility(View.VISIBLE);
            }else if(holder.notificationType == 3){
                holder.typeView.setText("Commented on");
                holder.postTypeView.setVisibility(View.VISIBLE);
            }

            // When the image is null, no load is started and the view is cleared.
            if(items.get(i).getUserPhoto() != null){

                // Loading into the view through Picasso replaces any earlier request aimed at that
                // same ImageView.
                com.squareup.picasso.Picasso.with(BusinessNotificationFragment.this.getActivity())
                        .load(items.get(i).getUserPhoto())
                        .into(holder.userImageView);
            }else{
                // Cancelling first stops a load that is still pending for an earlier row bound to
                // this recycled holder from landing after the image is cleared.
                com.squareup.picasso.Picasso.with(BusinessNotificationFragment.this.getActivity())
                        .cancelRequest(holder.userImageView);
                holder.userImageView.setImageDrawable(null);
            }

            holder.userNameView.setText(items.get(i).getUserName());


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The type and the two time strings are rewritten on every bind, so they only describe the
         * row bound most recently.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder{

            CircleImageView userImageView;
            TextView timeView, typeView, userNameView, postTypeView;
            int notificationType;
            String currentTime, notificationTime;

            public NotificationViewHolder(View itemView) {
                super(itemView);

                timeView = itemView.findViewById(R.id.tvNotificationTime);
                postTypeView = itemView.findViewById(R.id.tvPostType);
                typeView = itemView.findViewById(R.id.tvBusinessNotificationType);
                userImageView = itemView.findViewById(R.id.ivNotificationUserImage);
                userNameView = itemView.findViewById(R.id.tvNotificationUserName);
            }
        }


    }
}
