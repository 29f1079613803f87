/*
 * Handles the first page of posts for BusinessHomeFragment. With status "1" and data, it fills the
 * post lists and binds postRecycler; with status "1" and no data, it shows the server message. Any
 * other status, a null body or a failed call ends in a long white-on-black Snackbar on
 * postRecycler, carrying the server message or a generic text. The loader is dismissed on each
 * path.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.business.model.PostListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * First-page load for BusinessHomeFragment. Unlike BusinessHomeNextPageCallback, which appends, this
 * replaces both post lists and installs a new BusinessPostAdapter.
 */
class FriendsLoadCallback implements retrofit2.Callback<PostListResponse> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    FriendsLoadCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onResponse(retrofit2.Call<PostListResponse> call, retrofit2.Response<PostListResponse> response) {
        View parent;
        String statusCode = null;
        String msg = null;
        if (response.body() != null) {
            statusCode = response.body().getStatusCode();
            msg = response.body().getMessage();
            if (statusCode.equals("1")) {
                // postRecycler is only made visible when data is present; a null list leaves its
                // visibility unchanged.
                if (response.body().getData() != null) {
                    fragment.postRecycler.setVisibility(View.VISIBLE);
                    // allPosts is cleared and then replaced by the response's own list, so
                    // afterwards it refers to that list object.
                    fragment.allPosts.clear();
                    fragment.posts.clear();
                    fragment.allPosts = response.body().getData();
                    // posts keeps its own list object and is refilled by copying, so it holds the
                    // same elements as allPosts but is a separate list.
                    fragment.posts.addAll(fragment.allPosts);
                    // A fresh adapter and the layoutManager are attached on every successful load.
                    // BusinessHomeNextPageCallback later calls notifyDataSetChanged() on this same bottomSheet after
                    // appending.
                    fragment.bottomSheet = fragment.new BusinessPostAdapter();
                    fragment.postRecycler.setLayoutManager(fragment.layoutManager);
                    fragment.postRecycler.setAdapter(fragment.bottomSheet);
                    fragment.bottomSheet.notifyDataSetChanged();
                    loader.dismiss();
                    return;
                } else {
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.make(fragment.postRecycler,response.body().getMessage() ,Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();

                }
                // The null-data branch has already shown its Snackbar, so it returns here instead
                // of falling into the shared one below.
                return;
            } else {
                // A non-"1" status keeps msg from the server for the shared Snackbar.
                parent = fragment.postRecycler;
            }
        }else {
            parent = fragment.postRecycler;
            // A null response.body() has no server message, so the generic text is used.
            msg = "Something went wrong...!!";
        }
        // Shared Snackbar for a non-"1" status and a null body; the loader is dismissed only after
        // it is shown.
        Snackbar snackbar = Snackbar.make(parent,msg ,Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        loader.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<PostListResponse> call, Throwable t) {
        // onFailure dismisses the loader first and always uses the generic text, anchored on
        // postRecycler.
        loader.dismiss();
        View parent = fragment.postRecycler;
        Snackbar snackbar = Snackbar.make(parent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
