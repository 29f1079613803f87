package app.business.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import app.business.model.PostListResponse;
import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * First-page load for BusinessHomeFragment. Unlike FriendsPageCallback2, which appends, this
 * replaces both post lists and installs a new PostsAdapter.
 */
class FriendsLoadCallback implements f.d_2<PostListResponse> {
    final BusinessHomeFragment fragment;
    final LoadingDialog loader;

    FriendsLoadCallback(BusinessHomeFragment fragment, LoadingDialog loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void a(f.b_2<PostListResponse> call, f.u<PostListResponse> response) {
        View parent;
        String statusCode = null;
        String msg = null;
        if (response.a() != null) {
            statusCode = response.a().getStatusCode();
            msg = response.a().getMessage();
            if (statusCode.equals("1")) {
                if (response.a().getPosts() != null) {
                    fragment.postRecycler.setVisibility(View.VISIBLE);
                    // Both lists are emptied before the new page, so a reload does not repeat
                    // earlier posts.
                    fragment.allPosts.clear();
                    fragment.posts.clear();
                    fragment.allPosts = response.a().getPosts();
                    fragment.posts.addAll(fragment.allPosts);
                    // A fresh adapter and the layoutManager are attached on every successful load.
                    // FriendsPageCallback2 later calls c() on this same bottomSheet after
                    // appending.
                    fragment.bottomSheet = fragment.new PostsAdapter();
                    fragment.postRecycler.setLayoutManager(fragment.layoutManager);
                    fragment.postRecycler.setAdapter(fragment.bottomSheet);
                    fragment.bottomSheet.c();
                    loader.dismiss();
                    return;
                } else {
                    loader.dismiss();
                    Snackbar snackbar = Snackbar.a(fragment.postRecycler,response.a().getMessage() ,Snackbar.LENGTH_LONG);
                    snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
                    View sbView = snackbar.g();
                    sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
                    snackbar.l();

                }
                return;
            } else {
                // Non-"1" codes reach the shared message code with the server text.
                parent = fragment.postRecycler;
            }
        }else {
            parent = fragment.postRecycler;
            // A null response.a() has no server message, so the generic text is used.
            msg = "Something went wrong...!!";
        }
        Snackbar snackbar = Snackbar.a(parent,msg ,Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
        loader.dismiss();
    }

    @Override
    public void a(f.b_2<PostListResponse> call, Throwable t) {
        // Throwable overload: t is unused, and the loader is dismissed before the message.
        loader.dismiss();
        View parent = fragment.postRecycler;
        Snackbar snackbar = Snackbar.a(parent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.e(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        View sbView = snackbar.g();
        sbView.setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorwhite));
        snackbar.l();
    }
}
