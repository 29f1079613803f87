/*
 * Receives one page of the post feed for the fragment held by PagingScrollListener. On status "1"
 * with data, the page replaces fragment.postList, is appended to feedList, loadCount is set from
 * the server's post count and the adapter is refreshed. Other outcomes show a long black Snackbar
 * on postsRecycler, with either the server message or fixed text. The fragment's loading dialog is
 * dismissed on every path unless parseInt throws.
 */
package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.PostListResponse;

import com.beltaro.sid.sayitdoc.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedCallback implements Callback<PostListResponse> {
    /**
     * Used only to reach its fragment, which owns the views, lists, adapter and dialog updated
     * here.
     */
    final PagingScrollListener scrollListener;

    FeedCallback(PagingScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onResponse(Call<PostListResponse> call, Response<PostListResponse> response) {
        Snackbar snackbar;
        View sbView;
        if (response.body() != null) {
            if (response.body().getStatusCode().equals("1")) {
                if (response.body().getData() != null) {
                    // The list becomes visible only once a page with data
                    // arrives.
                    this.scrollListener.fragment.postsRecycler.setVisibility(View.VISIBLE);
                    // clear() empties the previous page's list object before the field is pointed
                    // at the new page. feedList is unaffected, because addAll had already copied
                    // the references into it.
                    this.scrollListener.fragment.postList.clear();
                    this.scrollListener.fragment.postList = response.body().getData();
                    // feedList gathers pages and is not cleared here. After a first page of 10
                    // posts and a second of 10, feedList holds 20 while postList holds only the
                    // second 10.
                    this.scrollListener.fragment.feedList.addAll(this.scrollListener.fragment.postList);
                    // getPostCount() is a string. A non-numeric value makes parseInt throw before
                    // feedAdapter.notifyDataSetChanged() and the dismiss run.
                    this.scrollListener.fragment.loadCount = Integer.parseInt(response.body().getPostCount());
                    // notifyDataSetChanged redraws the whole list rather than only the appended
                    // range.
                    this.scrollListener.fragment.feedAdapter.notifyDataSetChanged();
                    this.scrollListener.fragment.loadingDialog.dismissDialog();
                    return;
                }
                // Status "1" with null data: the dialog is dismissed and the server message is
                // shown, while the lists and the recycler's visibility stay as they were.
                this.scrollListener.fragment.loadingDialog.dismissDialog();
                snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
                sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
                snackbar.show();
                this.scrollListener.fragment.loadingDialog.dismissDialog();
                return;
            }
            // Any other status: the server message is shown, the dialog is dismissed and feedList
            // is left unchanged.
            snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
            sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorBlack));
            ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
            snackbar.show();
            this.scrollListener.fragment.loadingDialog.dismissDialog();
            return;
        }
        // Null response.body(): fixed text is shown.
        snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
        sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
        this.scrollListener.fragment.loadingDialog.dismissDialog();
    }

    @Override
    public void onFailure(Call<PostListResponse> call, Throwable t) {
        // A transport failure leaves feedList, postList and loadCount unchanged.
        this.scrollListener.fragment.loadingDialog.dismissDialog();
        Snackbar snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.getActivity(), R.color.colorwhite));
        snackbar.show();
    }
}
