/*
 * Retrofit callback that replaces the Home feed with the posts of one response when it succeeds,
 * or otherwise shows a black Snackbar on postsRecycler. On success it writes several HomeFragment
 * fields in a fixed order: postList, loadCount, feedList and feedAdapter, and then rebinds the
 * RecyclerView. Every Snackbar path reads its colours through fragment.getActivity(). Unlike the
 * cancel-job callback, it has no null check before that call.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import app.model.PostListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the first feed page into HomeFragment. It holds no progress dialog, so a loading dialog
 * shown elsewhere is not dismissed here.
 */
class HomeFeedRefreshCallback implements Callback<PostListResponse> {
    /**
     * Shared with the adapter and the paging code. This callback writes postList, feedList,
     * loadCount, feedAdapter and the recycler's layout manager and adapter.
     */
    final HomeFragment fragment;

    HomeFeedRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {
        if (response.body() != null) {
            // Only status "1" counts as success; any other code falls to the branch that shows the
            // server message.
            if (response.body().getStatusCode().equals("1"))
            {
                if (response.body().getData() != null)
                {
                    // The recycler is made visible only on this path; the other paths leave its
                    // visibility unchanged.
                    fragment.postsRecycler.setVisibility(View.VISIBLE);
                    // Clearing happens before reassignment, so the old postList object is emptied;
                    // feedList keeps its identity and is refilled.
                    fragment.postList.clear();
                    fragment.feedList.clear();
                    // From here postList refers to the list inside the response, so the next
                    // refresh's clear() empties that list.
                    fragment.postList = response.body().getData();
                    // loadCount feeds PagingScrollListener, which triggers at position loadCount-1
                    // and adds loadCount to page. A null or non-numeric count throws
                    // NumberFormatException.
                    fragment.loadCount = Integer.parseInt(response.body().getPostCount());
                    // feedList now holds exactly this response's posts; the pages loaded before
                    // are gone.
                    fragment.feedList.addAll(fragment.postList);
                    // A new adapter replaces the old one on every successful load.
                    fragment.feedAdapter = fragment.new FeedAdapter();
                    // fragment.layoutManager must already exist. RecyclerView rejects a
                    // LayoutManager that is attached to a different RecyclerView.
                    fragment.postsRecycler.setLayoutManager(fragment.layoutManager);
                    fragment.postsRecycler.setAdapter(fragment.feedAdapter);
                    fragment.feedAdapter.notifyDataSetChanged();
                }
                else {
                    // Status "1" with no data shows the server message and leaves the current list
                    // as it was.
                    Snackbar snackbar1 = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                    // Colours are resolved through fragment.getActivity(), so this needs the
                    // fragment to still be attached.
                    snackbar1.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                    snackbar1.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    TextView textView1 = (TextView) snackbar1.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                    snackbar1.show();
                }
            }
            else {
                // A non-success status shows the server message and leaves the feed untouched, so
                // the previous posts stay on screen.
                Snackbar snackbar2 = Snackbar.make(fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar2.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar2.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                TextView textView2 = (TextView) snackbar2.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView2.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
                snackbar2.show();
            }
        } else {
            // No server message is available here, so fixed text is used.
            Snackbar snackbar3 = Snackbar.make(fragment.postsRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar3.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar3.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
            TextView textView3 = (TextView) snackbar3.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView3.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
            snackbar3.show();
        }
    }

    @Override
    public void onFailure(Call<PostListResponse> call, Throwable t) {
        // On a network or conversion failure, the current feed stays as it is and a fixed message
        // is shown.
        Snackbar snackbar4 = Snackbar.make(fragment.postsRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar4.setActionTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar4.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
        TextView textView4 = (TextView) snackbar4.getView().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView4.setTextColor(android.support.v4.content.ContextCompat.getColor(fragment.getActivity(),R.color.colorwhite));
        snackbar4.show();
    }
}
