package app.business.ui;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import app.business.model.PostListResponse;

/**
 * Handles a later page of posts requested by PageScrollListener. It works through that listener's
 * fragment and the loadingDialog the listener shared with it.
 */
class EmployeePageCallback implements f.d_2<PostListResponse> {
    private final PageScrollListener owner;

    EmployeePageCallback(PageScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(f.b_2<PostListResponse> call, f.u<PostListResponse> response) {
        // Only a status code of exactly "1" with non-null data counts as success. Every other path
        // shows a white-on-black snackbar.
        if (response.a() != null) {
            if (response.a().getStatusCode().equals("1")) {
                if (response.a().getData() != null) {
                    owner.fragment.recyclerView.setVisibility(View.VISIBLE);
                    // posts holds only the latest page, while postList keeps every page so far.
                    // For example, with 10 posts loaded, a 10-post page makes postList 20. The
                    // adapter is kept rather than rebuilt, so earlier rows stay in place.
                    owner.fragment.posts.clear();
                    owner.fragment.posts = response.a().getData();
                    owner.fragment.postList.addAll(owner.fragment.posts);
                    owner.fragment.adapter.c();
                    owner.fragment.loadingDialog.hideLoading();
                    return;
                } else {
                    owner.fragment.loadingDialog.hideLoading();
                    Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                    snackbar.e(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
                    View snackbarView = snackbar.g();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorBlack));
                    ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                            .setTextColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
                    snackbar.l();
                }
            } else {
                // A status other than "1" shows the server's own message.
                Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, response.a().getMessage(), Snackbar.LENGTH_LONG);
                snackbar.e(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
                View snackbarView = snackbar.g();
                snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorBlack));
                ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                        .setTextColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
                snackbar.l();
            }
        } else {
            // When response.a() is null, a generic message is shown instead.
            Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
            snackbar.e(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
            View snackbarView = snackbar.g();
            snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorBlack));
            ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                    .setTextColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
            snackbar.l();
        }
        // Every path that does not return reaches this hide, including the null-data branch, which
        // has already hidden once.
        owner.fragment.loadingDialog.hideLoading();
    }

    @Override
    public void a(f.b_2<PostListResponse> call, Throwable t) {
        // On a failed call, the dialog is hidden before the snackbar is shown.
        owner.fragment.loadingDialog.hideLoading();
        Snackbar snackbar = Snackbar.make(owner.fragment.recyclerView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
        View snackbarView = snackbar.g();
        snackbarView.setBackgroundColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorBlack));
        ((TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text))
                .setTextColor(ContextCompat.getColor(owner.fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
