/*
 * Handles the reply listing medical-professional types and builds the type picker of
 * TypeOfMedicalActivity from it. On status "1" it replaces typeList, appends each type's name to
 * typeNames, wraps typeNames in an ArrayAdapter for the typeInput autocomplete, and sets up the
 * chip RecyclerView with an empty selectedTypes list and a new ChipAdapter. Other statuses, a
 * missing body or a failed call show a snackbar on typeInput and change none of that state. The
 * LoadingDialog is hidden on every path.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.MedicalListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

class TypeOfMedicalLoadCallback implements Callback<MedicalListResponse> {
    final TypeOfMedicalActivity activity;
    final LoadingDialog progressDialog;

    TypeOfMedicalLoadCallback(TypeOfMedicalActivity typeOfMedicalActivity, LoadingDialog loadingDialog) {
        this.activity=typeOfMedicalActivity;
        this.progressDialog=loadingDialog;
    }

    @Override
    public void onResponse(Call<MedicalListResponse> call, Response<MedicalListResponse> response) {
        if(response.body()!=null){
            if(response.body().getStatusCode().equals("1")){
                // clear() empties the old list object before typeList is pointed at the reply's
                // list.
                activity.typeList.clear();
                activity.typeList = response.body().getData();
                for (int i=0;i<activity.typeList.size();i++){
                    // typeNames is appended to and never cleared here, so a second successful load
                    // adds every name again.
                    activity.typeNames.add(activity.typeList.get(i).getMedicalProfessional());
                }
                // TypeOfMedicalChipRemoveListener later adds removed names back through this
                // typeAdapter.
                activity.typeAdapter=new ArrayAdapter<>(activity,android.R.layout.simple_dropdown_item_1line, activity.typeNames);
                // A threshold of 1 shows suggestions once a single character has been typed.
                activity.typeInput.setThreshold(1);
                activity.typeInput.setAdapter(activity.typeAdapter);
                // The item click listener is given this callback object.
                activity.typeInput.setOnItemClickListener(new MedicalTypeItemClickListener(this));
                // The chip list is looked up by R.id.rv in the activity's layout and laid out as a
                // one-column grid.
                RecyclerView chipRecyclerView = (RecyclerView) activity.findViewById(R.id.rv);
                chipRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                // Each successful load starts selectedTypes empty, dropping any earlier picks.
                activity.selectedTypes=new ArrayList<>();
                // activity.new is needed because ChipAdapter is an inner class of
                // TypeOfMedicalActivity.
                activity.chipAdapter=activity.new ChipAdapter();

                chipRecyclerView.setAdapter(activity.chipAdapter);
                progressDialog.hideLoading();
            }
            else{
                // A non-"1" status keeps the earlier typeList, typeNames and adapters as they
                // were.
                progressDialog.hideLoading();
                Snackbar snackbar = Snackbar
                        .make(activity.typeInput, response.body().getMessage(), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
                snackbar.show();
            }
        }
        else{
            // A null body() gets the generic retry text.
            progressDialog.hideLoading();
            Snackbar snackbar = Snackbar
                    .make(activity.typeInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<MedicalListResponse> call, Throwable t) {
        progressDialog.hideLoading();
        Snackbar snackbar = Snackbar
                .make(activity.typeInput, "Something went wrong,please try again...!!", Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlack));
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.colorwhite));
        snackbar.show();
    }
}
