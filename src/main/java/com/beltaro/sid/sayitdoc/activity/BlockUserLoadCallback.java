/*
 * Handles the reply listing blocked users for BlockUserActivity. With status "1" and a data list
 * it replaces userList, copies it into blockedUsers, sets the "Blocked : N" label from getTotal()
 * and attaches a new BlockedUsersAdapter and the activity's layout manager to recyclerView.
 * Without data, with another status or without a body the label falls back to "Blocked : 0"; the
 * two error cases also show a black snackbar on recyclerView. Every path hides the LoadingDialog.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.UserListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BlockUserLoadCallback implements Callback<UserListResponse> {
    final BlockUserActivity activity;
    final LoadingDialog progressDialog;

    BlockUserLoadCallback(BlockUserActivity blockUserActivity, LoadingDialog loadingDialog) {
        this.activity=blockUserActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
        if(response.body()!=null){
            if(response.body().getStatusCode().equals("1")) {
                if(response.body().getData()!=null) {
                    // clear() empties the old list object before the field is pointed at the
                    // reply's list, so anything else still holding that old list sees it empty.
                    activity.userList.clear();
                    activity.blockedUsers.clear();
                    activity.userList = response.body().getData();
                    // The count comes from getTotal(), not from the list size; a total of 3 shows
                    // "Blocked : 3".
                    activity.totalText.setText("Blocked : "+response.body().getTotal());
                    // blockedUsers was cleared just above, so after addAll it holds only the new
                    // entries, in the server's order.
                    activity.blockedUsers.addAll(activity.userList);
                    // activity.new is needed because BlockedUsersAdapter is an inner class tied to
                    // this activity; each successful load makes a fresh adapter.
                    activity.adapter=activity.new BlockedUsersAdapter();
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    progressDialog.hideLoading();
                }
                else{
                    // A successful reply without data changes only the label and leaves both lists
                    // and recyclerView as they were.
                    activity.totalText.setText("Blocked : 0");
                    progressDialog.hideLoading();
                }
            }
            else{
                activity.totalText.setText("Blocked : 0");
                Snackbar snackbar = Snackbar
                        .make(activity.recyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
                progressDialog.hideLoading();
            }
        }
        else{
            // A null body() also resets the count to 0.
            activity.totalText.setText("Blocked : 0");
            Snackbar snackbar = Snackbar
                    .make(activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
            progressDialog.hideLoading();
        }
    }

    @Override
    public void onFailure(Call<UserListResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
