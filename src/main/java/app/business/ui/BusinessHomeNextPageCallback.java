/*
 * Takes the reply for each extra page of the business wall and merges it into the fragment's list.
 * On a page with posts, the rows are appended to posts, bottomSheet is notified and the loading
 * dialog opened by BusinessHomeFeedScrollListener is dismissed. Every other outcome shows a long
 * black snackbar on postRecycler, with the server message or a generic text. All state is reached
 * through owner.owner, the BusinessHomeFragment, so this callback and the scroll listener share
 * posts, allPosts and progressDialog.
 */
package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.business.model.PostListResponse;
import com.beltaro.sid.sayitdoc.R;

/**
 * Handles a follow-up page requested by BusinessHomeFeedScrollListener. Each page is appended to
 * owner.owner.posts, while allPosts is replaced by the latest page only.
 */
class BusinessHomeNextPageCallback implements retrofit2.Callback<PostListResponse> {
    /**
     * The scroll listener that enqueued this call. Only its owner field is used.
     */
    final BusinessHomeFeedScrollListener owner;

    BusinessHomeNextPageCallback(BusinessHomeFeedScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<PostListResponse> call, retrofit2.Response<PostListResponse> response) {

        String msg;
        // This stays null when the body is missing, and it is read only inside the non-null
        // branch.
        String statusCode1 = null;
        if (response.body() != null) {
            statusCode1 = response.body().getStatusCode();
            msg = response.body().getMessage();
            // Status "1" with posts appends them and returns without a message. Status "1" without
            // posts dismisses the dialog, then falls through to show the server message.
            if (statusCode1.equals("1")) {
                if (response.body().getData() != null) {
                    owner.owner.postRecycler.setVisibility(View.VISIBLE);
                    owner.owner.allPosts.clear();
                    // After this, allPosts holds only the current page; posts still holds every
                    // earlier page too.
                    owner.owner.allPosts = response.body().getData();
                    owner.owner.posts.addAll(owner.owner.allPosts);
                    // notifyDataSetChanged redraws the whole list, not only the appended range.
                    owner.owner.bottomSheet.notifyDataSetChanged();
                    owner.owner.progressDialog.dismiss();
                    // Returning here skips both the snackbar and the dismiss at the end.
                    return;
                } else {
                    owner.owner.progressDialog.dismiss();
                }
            }
        } else {
        // Non-"1" codes keep the server's message. Only a null response.body() uses the generic text.
        msg = "Something went wrong...!!";
        }
        // This is reached for a status other than "1", for status "1" with null data, and for a
        // null body. msg is assigned on each of these paths.
        Snackbar snackbar = Snackbar.make(owner.owner.postRecycler,msg ,Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorBlack));
        // The cast relies on the design library's snackbar_text view being a TextView.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorwhite));
        snackbar.show();
        // This dismiss covers the paths with a non-"1" status or a null body, which did not
        // dismiss earlier.
        owner.owner.progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<PostListResponse> call, Throwable t) {
        // This overload ignores t. The dialog is dismissed, not discarded, so BusinessHomeFeedScrollListener
        // can show it again on the next page.
        owner.owner.progressDialog.dismiss();
        View parent;
        parent = owner.owner.postRecycler;
        // Uses the same styling as onResponse, but always with the generic text.
        Snackbar snackbar = Snackbar.make(parent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.ContextCompat.getColor(owner.owner.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
