/*
 * Fills ProfileFragment's education list from a BriefListResponse, then hands off to
 * fetchProfessionalList. A successful load clears and refills educationList, builds a fresh
 * adapter and refreshes the recycler. Null data, another status, a null body or a network failure
 * instead show the empty view, hide the edit button and build a Snackbar. Once the fragment has
 * lost its activity, only the dialog is dismissed: no views are touched and fetchProfessionalList
 * is not called.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.BriefListResponse;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads education entries into ProfileFragment. Every outcome (success, null data, error status,
 * null response.body() or failure) ends with exactly one call to fetchProfessionalList.
 */
class PostListCallback implements Callback<BriefListResponse> {
    /**
     * Target of every update. Its getActivity() is checked first because the response may arrive
     * after the fragment has been detached.
     */
    final ProfileFragment fragment;
    /**
     * Compared with fragment.userId to choose the id passed on to fetchProfessionalList.
     */
    final String accessKey;
    /**
     * Owned by the caller; this callback only dismisses it.
     */
    final LoadingDialog loadingDialog;

    PostListCallback(ProfileFragment profileFragment, String str, LoadingDialog loadingDialog) {
        this.fragment = profileFragment;
        this.accessKey = str;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Call<BriefListResponse> call, Response<BriefListResponse> response) {
        if (this.fragment.getActivity() == null) {
            this.loadingDialog.dismissDialog();
            return;
        }
        String str;
        Snackbar snackbar;
        View sbView;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    // Both lists are cleared before the new data is assigned and copied, so
                    // repeated loads replace entries rather than add to them.
                    this.fragment.educationDataList.clear();
                    this.fragment.educationList.clear();
                    this.fragment.educationDataList = response.body().getData();
                    // educationList keeps its own list object, while educationDataList is replaced
                    // by the server's list.
                    this.fragment.educationList.addAll(this.fragment.educationDataList);
                    // A new EductionAdapter (an inner class, hence fragment.new) is created and
                    // attached on every successful load, together with the layout manager.
                    this.fragment.educationAdapter = this.fragment.new EductionAdapter();
                    this.fragment.educationRecyclerView.setLayoutManager(this.fragment.educationLayoutManager);
                    this.fragment.educationRecyclerView.setAdapter(this.fragment.educationAdapter);
                    this.fragment.educationAdapter.notifyDataSetChanged();
                    // The id passed on always equals fragment.userId in value, because accessKey
                    // is used only when it equals userId. For accessKey "42" and userId "42" the
                    // call gets "42"; for "42" and "7" it gets "7".
                    if (this.accessKey.equals(this.fragment.userId)) {
                        str = this.accessKey;
                    } else {
                        str = this.fragment.userId;
                    }
                    this.fragment.fetchProfessionalList(str);
                    // Unlike the other paths, success dismisses the dialog after starting the next
                    // request.
                    this.loadingDialog.dismissDialog();
                    return;
                }
                // Status "1" with null data: the edit button is hidden and the empty view is
                // shown.
                this.loadingDialog.dismissDialog();
                this.fragment.educationEditButton.setVisibility(View.GONE);
                snackbar = Snackbar.make(this.fragment.educationRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                this.fragment.educationEmptyView.setVisibility(View.VISIBLE);
                // The id choice is repeated in each branch so that str is assigned on every path
                // that reaches the shared call below.
                if (!this.accessKey.equals(this.fragment.userId)) {
                    str = this.fragment.userId;
                } else {
                    str = this.accessKey;
                }
            } else {
                // Non-"1" status: handled like null data, and the server message is shown.
                this.fragment.educationEmptyView.setVisibility(View.VISIBLE);
                this.fragment.educationEditButton.setVisibility(View.GONE);
                this.loadingDialog.dismissDialog();
                snackbar = Snackbar.make(this.fragment.educationRecyclerView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                if (!this.accessKey.equals(this.fragment.userId)) {
                    str = this.fragment.userId;
                } else {
                    str = this.accessKey;
                }
            }
        } else {
            // Null response.body(): fixed text is shown.
            this.fragment.educationEmptyView.setVisibility(View.VISIBLE);
            this.fragment.educationEditButton.setVisibility(View.GONE);
            this.loadingDialog.dismissDialog();
            snackbar = Snackbar.make(this.fragment.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
            ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            if (!this.accessKey.equals(this.fragment.userId)) {
                str = this.fragment.userId;
            } else {
                str = this.accessKey;
            }
        }
        // Shared hand-off for the three non-success response paths; the success path has already
        // made this call and returned.
        this.fragment.fetchProfessionalList(str);
    }

    @Override
    public void onFailure(Call<BriefListResponse> call, Throwable t) {
        // Dismissed before the activity check, so the dialog closes even when the fragment is
        // detached; after that, nothing else runs.
        this.loadingDialog.dismissDialog();
        if (this.fragment.getActivity() == null) {
            return;
        }
        // A failure is shown like an empty result: the empty view is on and the edit button is
        // hidden.
        this.fragment.educationEmptyView.setVisibility(View.VISIBLE);
        this.fragment.educationEditButton.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar.make(this.fragment.educationRecyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        String str;
        if (this.accessKey.equals(this.fragment.userId)) {
            str = this.accessKey;
        } else {
            str = this.fragment.userId;
        }
        // The next section is still requested after a failure, and the chosen id equals
        // fragment.userId as in onResponse.
        this.fragment.fetchProfessionalList(str);
    }
}
