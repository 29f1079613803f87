/*
 * Retrofit callback that loads the timeline's posts into the fragment and binds them to its
 * RecyclerView, or explains in a Snackbar why it could not. A non-null body with status code "1"
 * and non-null data replaces both post lists, makes the list visible and attaches a fresh
 * PostAdapter; every other outcome leaves the existing posts untouched. The loading dialog is
 * dismissed on every path. Each error Snackbar is long, black with white text, and anchored to the
 * timeline view.
 */
package app.feed;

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

class PostsResponseCallback implements Callback<PostListResponse> {
    final TimelineFragment fragment;
    final LoadingDialog progressDialog;


    PostsResponseCallback(TimelineFragment owner, LoadingDialog progressDialog) {
        this.fragment = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {

        if (response.body() != null) {
            PostListResponse postListResponse = response.body();

            if (postListResponse.getStatusCode().equals("1")) {

                if (postListResponse.getData() != null) {

                    // Only this branch makes the timeline visible; the error branches leave its
                    // visibility as it was.
                    fragment.timelineView.setVisibility(View.VISIBLE);

                    // The previous allPosts list is emptied before the field is pointed at the
                    // response's list, and posts is cleared and refilled from it. If the response
                    // holds 3 posts, posts ends with exactly those 3 entries.
                    fragment.allPosts.clear();
                    fragment.posts.clear();
                    fragment.allPosts = postListResponse.getData();
                    fragment.posts.addAll(fragment.allPosts);

                    // A new adapter is made for each successful load and set together with the
                    // layout manager, so the view binds from scratch; notifyDataSetChanged then
                    // requests a redraw.
                    fragment.postAdapter=fragment.new PostAdapter();
                    fragment.timelineView.setLayoutManager(fragment.layoutManager);
                    fragment.timelineView.setAdapter(fragment.postAdapter);
                    fragment.postAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();

                } else {
                    // Status "1" with null data is treated as an error and shows the server's
                    // message instead of an empty list.
                    progressDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(fragment.timelineView, postListResponse.getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                    snackbar.show();
                }
            } else {
                // Any status code other than "1" shows the server's message; here the dialog is
                // closed after the Snackbar rather than before it.
                Snackbar snackbar = Snackbar
                        .make(fragment.timelineView, postListResponse.getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                progressDialog.dismiss();
            }

        } else {
            // A null body, as Retrofit gives for a non-2xx HTTP response, falls back to a fixed
            // message.
            Snackbar snackbar = Snackbar
                    .make(fragment.timelineView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            progressDialog.dismiss();

        }
    }

    @Override
    public void onFailure(Call<PostListResponse> call, Throwable t) {
        progressDialog.dismiss();
        Snackbar snackbar = Snackbar
                .make(fragment.timelineView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
