/*
 * Fills BusinessProfileActivity from a BusinessDetail reply: name, category, profile and cover
 * images, and a follow button whose label and click handler depend on the parsed status. On status
 * "1" it also saves the image address to businessPrefs and makes the profile image open a zoomed
 * view. Any other status, a null body or a failure shows a black Snackbar on profileImageView
 * instead. The click listeners it creates keep the Response so they can read the access key or
 * image later. Every path dismisses the LoadingDialog that the caller showed.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.business.model.BusinessDetail;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileLoadCallback implements Callback<BusinessDetail> {

    /**
     * Holds the views, flags and preferences that this callback writes to; listeners it creates
     * reach the activity through it.
     */
    final BusinessProfileActivity activity;
    final LoadingDialog loader;

    ProfileLoadCallback(BusinessProfileActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Call<BusinessDetail> call, Response<BusinessDetail> response) {
        if(response.body()!=null){

            // Only the string "1" counts as success; any other code falls through to the message
            // Snackbar.
            if(response.body().getStatusCode().equals("1")){

                activity.nameText.setText(response.body().getBusinessName());
                activity.occupationText.setText(response.body().getCategory());

                // getStatus() must hold an integer string, or parseInt throws
                // NumberFormatException.
                activity.pendingFlag = Integer.parseInt(response.body().getStatus());

                // Value 0 offers "Follow", 1 offers "Following" with an unfollow click, and 2
                // hides the button. Any other value leaves the button as it was.
                if(activity.pendingFlag==0){
                    activity.friendStatusButton.setVisibility(View.VISIBLE);
                    activity.friendStatusButton.setText("Follow");
                    // Passes this callback and the response, so a click can reach
                    // activity.followBusiness with the business's access key.
                    activity.friendStatusButton.setOnClickListener(new FollowClickListener(this,response));

                }else if(activity.pendingFlag==1){

                    activity.friendStatusButton.setVisibility(View.VISIBLE);
                    activity.friendStatusButton.setText("Following");
                    // A click on "Following" calls unfollowBusiness, so the same button both shows
                    // and reverses the follow state.
                    activity.friendStatusButton.setOnClickListener(new UnfollowClickListener(this,response));

                }else if(activity.pendingFlag==2){
                    // With status 2 there is no follow button, and only the edit icons are
                    // adjusted.
                    activity.friendStatusButton.setVisibility(View.GONE);
                    // The edit icons stay hidden when userTag equals "user_tag" and show for any
                    // other tag. userTag must not be null here.
                    if(activity.userTag.equals("user_tag")){
                        activity.coverEditIcon.setVisibility(View.GONE);
                        activity.profileEditIcon.setVisibility(View.GONE);
                    }else{
                        activity.coverEditIcon.setVisibility(View.VISIBLE);
                        activity.profileEditIcon.setVisibility(View.VISIBLE);
                    }
                }

                if(response.body().getImage()!=null) {
                    RequestCreator thumbnail = Picasso.with(activity)
                            .load(response.body().getImage());
                    thumbnail.placeholder(R.drawable.ic_cover_thumb);
                    thumbnail.into(activity.profileImageView);

                    // Stores the image address and sets isMembership to true only when an image
                    // exists. A null image leaves both preferences unchanged.
                    SharedPreferences.Editor businessEditor = activity.businessPrefs.edit();
                    businessEditor.putBoolean("isMembership", true);
                    businessEditor.putString("busines_user_image", response.body().getImage());
                    // apply() commits the edit in memory at once and writes it to storage in the
                    // background without blocking the UI thread.
                    businessEditor.apply();
                }
                // A null cover leaves coverImage as it is.
                if(response.body().getCover()!=null) {
                    RequestCreator thumbnail = Picasso.with(activity)
                            .load(response.body().getCover());
                    thumbnail.placeholder(R.drawable.ic_cover_thumb);
                    thumbnail.into(activity.coverImage);
                }
                // Attached even when getImage() was null, since the listener reads the image from
                // the kept response at click time.
                activity.profileImageView.setOnClickListener(new ProfileImageZoomListener(this,response));
                loader.dismiss();
            }else{

                // Shows the server's message, styled black with white text like the other
                // Snackbars here.
                Snackbar snackbar = Snackbar.make(activity.profileImageView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();

                loader.dismiss();
            }

        }else{
            // A null body gets fixed text, because there is no server message to show.
            Snackbar snackbar = Snackbar.make(activity.profileImageView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            loader.dismiss();
        }

    }

    @Override
    public void onFailure(Call<BusinessDetail> call, Throwable t) {
        // Dismisses before showing the message, so a failed call never leaves the loader up.
        loader.dismiss();
        Snackbar snackbar = Snackbar.make(activity.profileImageView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
