/*
 * Handles the post-list response for the see-all screen by filling the activity's views from the
 * first post only, wiring its action buttons and writing a relative post time. Views, counters and
 * the list live as fields on SeeAllPostActivity. Each listener created here receives this
 * callback, so it can reach that activity and the dialog. A non-success status, an empty or null
 * data list, and a network failure each end in a black Snackbar, and every path dismisses the
 * loading dialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.PostListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class SeeAllPostLoadCallback implements Callback<PostListResponse> {

    final SeeAllPostActivity activity;
    final LoadingDialog loadingDialog;

    SeeAllPostLoadCallback(SeeAllPostActivity activity, LoadingDialog loadingDialog){
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {
        // The status code is compared as the string "1"; any other value, or a null body, goes to
        // the outer else branch.
        if (response.body() != null&&response.body().getStatusCode().equals("1")) {
            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                // The whole list is stored on the activity, but every view below reads only
                // element 0.
                activity.postList = response.body().getData();
                activity.userName.setText(activity.postList.get(0).getAuthor().getUserName());
                com.squareup.picasso.Picasso.with(activity).load(activity.postList.get(0).getAuthor().getUserPhoto()).into(activity.postImage);
                com.squareup.picasso.Picasso.with(activity).load(activity.postList.get(0).getMedia().getImage().getImage()).into(activity.sendImage);
                activity.sendImage.setOnClickListener(new SeeAllPostImageZoomClickListener(SeeAllPostLoadCallback.this));
                activity.contentText.setText(activity.postList.get(0).getMedia().getContent().getContent());
                activity.commentTotal.setText(activity.postList.get(0).getCommentedCount());
                activity.shareTotal.setText(activity.postList.get(0).getSharedCount());
                // shareCount holds getLike() parsed as an int; in this method it only chooses
                // between the two like buttons below.
                activity.shareCount = Integer.parseInt(activity.postList.get(0).getLike());
                if (activity.postList.get(0).getLikedCount() != null) {
                    activity.commentCount = Integer.parseInt(activity.postList.get(0).getLikedCount());
                    // A liked count of zero only hides likeTotal and leaves the buttons as they
                    // were. Worked for liked count "3": with shareCount 0, the like button and "3
                    // liked this" show. Otherwise the cancel button shows and otherLikes is 3 - 1
                    // = 2, giving "You and 2 liked this". A count of "1" gives otherLikes "0" and
                    // the text "You liked this".
                    if (activity.commentCount == 0) {
                        activity.likeTotal.setVisibility(View.GONE);
                    } else if (activity.shareCount == 0) {
                        activity.likeCancelButton.setVisibility(View.GONE);
                        activity.likeButton.setVisibility(View.VISIBLE);
                        activity.likeTotal.setVisibility(View.VISIBLE);
                        activity.likeTotal.setText(activity.postList.get(0).getLikedCount() + " liked this");
                    } else {
                        activity.likeCancelButton.setVisibility(View.VISIBLE);
                        activity.likeButton.setVisibility(View.GONE);
                        activity.likeTotal.setVisibility(View.VISIBLE);
                        activity.likeCount = Integer.parseInt(activity.postList.get(0).getLikedCount());
                        activity.otherLikes = String.valueOf(activity.likeCount - 1);
                        activity.likeTotal.setText("You and " + activity.otherLikes + " liked this");
                        if (activity.otherLikes.equals("0")) {
                            activity.likeTotal.setText("You liked this");
                        }
                    }
                    // These click listeners are attached only when getLikedCount() is non-null;
                    // each gets this callback and reaches the activity through it.
                    activity.likeTotal.setOnClickListener(new LikeTotalClickListener(SeeAllPostLoadCallback.this));

                    activity.shareButton.setOnClickListener(new ShareClickListener(SeeAllPostLoadCallback.this));
                    activity.likeButton.setOnClickListener(new PostLikeClickListener(SeeAllPostLoadCallback.this));
                    activity.likeCancelButton.setOnClickListener(new SeeAllLikeClickListener(SeeAllPostLoadCallback.this));
                    activity.commentButton.setOnClickListener(new CommentClickListener(SeeAllPostLoadCallback.this));
                    activity.menuButton.setOnClickListener(new SeeAllPostMenuClickListener(SeeAllPostLoadCallback.this));
                }

                /**Date and Time shown in see all screen*/
                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat logDateFormat;
                logDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // The current time is formatted and then parsed back with the same pattern, so
                // both timestamps compared below are cut to whole seconds.
                activity.currentTimeText = logDateFormat.format(currentTime);
                if (activity.postList.get(0).getAuthor() != null && activity.postList.get(0).getAuthor().getCreated() != null) {
                    // If the author or its created value is null, accessKey keeps whatever the
                    // activity held before, and that older value is what gets parsed.
                    activity.accessKey = activity.postList.get(0).getAuthor().getCreated();
                }
                String date1 = activity.currentTimeText;
                String date2 = activity.accessKey;
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // Both strings must match dd-MM-yyyy HH:mm:ss. A null or non-matching value throws
                // inside the try, is caught and printed, and postTime is left unchanged.
                try {
                    Date d1 = format.parse(date1);
                    Date d2 = format.parse(date2);
                    long timeDifference = d1.getTime() - d2.getTime();
                    // Each unit is the whole count of the millisecond difference, taken modulo the
                    // next unit up. For 3,725,000 ms: 3725 s gives 5 seconds, 62 minutes gives 2
                    // minutes, 1 hour gives 1 hour, and days and weeks are 0.
                    long diffseconds = timeDifference / 1000 % 60;
                    long diffminutes = (timeDifference / (60 * 1000)) % 60;
                    long diffHours = (timeDifference / (60 * 60 * 1000)) % 24;
                    long diffDays = (timeDifference / (60 * 60 * 24 * 1000));
                    long diffWeek = (timeDifference / (60 * 60 * 24 * 7 * 1000));
                    long diffMonth = (diffseconds / (-1332334592));
                    long diffYear = (diffseconds / (-970821632));

                    System.out.print(diffDays + " days, ");
                    System.out.print(diffHours + " hours, ");
                    System.out.print(diffminutes + " minutes, ");
                    System.out.print(diffseconds + " seconds.");
                    // The checks run in order and each match overwrites postTime, so the last
                    // match wins. With 0 weeks, 0 days, 1 hour and 2 minutes, the days check sets
                    // "0 days ago.", then the hours check sets "1 hours ago.". The minutes check
                    // fails because diffHours is 1.
                    if (diffseconds <= 60){
                        if(diffYear==0) {
                            activity.postTime.setText(diffMonth + " month ago.");
                        }
                        if(diffMonth==0) {
                            activity.postTime.setText(diffWeek + " week ago.");
                        }
                        if(diffWeek==0) {
                            activity.postTime.setText(diffDays + " days ago.");
                        }
                        if(diffDays==0) {
                            activity.postTime.setText(diffHours + " hours ago.");
                        }
                        if(diffDays==0 && diffHours==0) {
                            activity.postTime.setText(diffminutes + " minutes ago.");
                        }
                        if(diffDays==0 && diffHours==0 && diffminutes==0) {
                            activity.postTime.setText(diffseconds + " seconds ago.");
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // A success status with a null or empty data list shows the server message,
                // dismisses the dialog itself and returns early, so the dismissal at the end is
                // skipped.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(activity.contentText, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                return;
            }
        } else {
            // Without a body, a fixed message is used, since getMessage() cannot be called on
            // null.
            Snackbar snackbar = Snackbar.make(activity.contentText, response.body() != null ? response.body().getMessage() : "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }

        // Both the filled-data path and the non-success path reach this line, so the dialog closes
        // after the views or the Snackbar are set.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<PostListResponse> call, Throwable t) {
        // Retrofit calls this when no response was obtained, so the dialog is closed and only the
        // fixed message can be shown.
        loadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.contentText, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
