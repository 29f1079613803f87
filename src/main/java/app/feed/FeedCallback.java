package app.feed;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.model.PostListResponse;

import com.beltaro.sid.sayitdoc.R;

import f.b_2;
import f.d_2;
import f.u;

/**
 * Handles one page of posts for PagingScrollListener. Each page with data is appended to the
 * fragment's feedList.
 */
class FeedCallback implements d_2<PostListResponse> {
    final PagingScrollListener scrollListener;

    FeedCallback(PagingScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void a(b_2<PostListResponse> call, u<PostListResponse> response) {
        Snackbar snackbar;
        View sbView;
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                if (response.a().getData() != null) {
                    // 0 is View.VISIBLE. The list becomes visible only once a page with data
                    // arrives.
                    this.scrollListener.fragment.postsRecycler.setVisibility(0);
                    // clear() empties the previous postList object before the reference is
                    // replaced, so any other holder of that object now sees it empty. postList
                    // ends up holding only the latest page, while feedList accumulates every page:
                    // two pages of 10 leave postList at 10 and feedList at 20.
                    this.scrollListener.fragment.postList.clear();
                    this.scrollListener.fragment.postList = response.a().getData();
                    // Nothing is deduplicated, so a page delivered twice is appended twice.
                    this.scrollListener.fragment.feedList.addAll(this.scrollListener.fragment.postList);
                    // getPostCount() is a string. A non-numeric value makes parseInt throw before
                    // feedAdapter.c() and the dismiss run.
                    this.scrollListener.fragment.loadCount = Integer.parseInt(response.a().getPostCount());
                    this.scrollListener.fragment.feedAdapter.c();
                    this.scrollListener.fragment.loadingDialog.dismissDialog();
                    return;
                }
                // Status "1" with null data: the message is shown and feedList is left unchanged.
                this.scrollListener.fragment.loadingDialog.dismissDialog();
                snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, response.a().getMessage(), 0);
                snackbar.e(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
                sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorBlack));
                ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
                snackbar.l();
                this.scrollListener.fragment.loadingDialog.dismissDialog();
                return;
            }
            // Any other status: the dialog is dismissed and feedList is left unchanged.
            snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, response.a().getMessage(), 0);
            snackbar.e(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
            sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorBlack));
            ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
            this.scrollListener.fragment.loadingDialog.dismissDialog();
            return;
        }
        // Null response.a(): fixed text is shown.
        snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
        sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
        snackbar.l();
        this.scrollListener.fragment.loadingDialog.dismissDialog();
    }

    @Override
    public void a(b_2<PostListResponse> call, Throwable t) {
        this.scrollListener.fragment.loadingDialog.dismissDialog();
        Snackbar snackbar = Snackbar.make(this.scrollListener.fragment.postsRecycler, "Something went wrong...!!", 0);
        snackbar.e(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorBlack));
        ((TextView) sbView.findViewById(com.karumi.dexter.R.id.snackbar_text)).setTextColor(ContextCompat.getColor(this.scrollListener.fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
