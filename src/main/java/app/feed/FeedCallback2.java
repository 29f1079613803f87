package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;

import app.model.PostListResponse;
import f.b_2;
import f.d_2;
import f.u;

/**
 * Loads the first feed page into HomeFragment. It holds no progress dialog, so a loading dialog
 * shown elsewhere is not dismissed here.
 */
class FeedCallback2 implements d_2<PostListResponse> {
    final HomeFragment fragment;

    FeedCallback2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PostListResponse> call, u<PostListResponse> response) {
        if (response.a() != null) {
            if (response.a().getStatus().equals("1"))
            {
                if (response.a().getData() != null)
                {
                    fragment.postsRecycler.setVisibility(View.VISIBLE);
                    // Clearing happens before reassignment, so the old postList object is emptied;
                    // feedList keeps its identity and is refilled.
                    fragment.postList.clear();
                    fragment.feedList.clear();
                    fragment.postList = response.a().getData();
                    // loadCount feeds PagingScrollListener, which triggers at position loadCount-1
                    // and adds loadCount to page. A null or non-numeric count throws
                    // NumberFormatException.
                    fragment.loadCount = Integer.parseInt(response.a().getCount());
                    fragment.feedList.addAll(fragment.postList);
                    // A new adapter replaces the old one on every successful load.
                    fragment.feedAdapter = fragment.new FeedAdapter();
                    fragment.postsRecycler.setLayoutManager(fragment.layoutManager);
                    fragment.postsRecycler.setAdapter(fragment.feedAdapter);
                    fragment.feedAdapter.c();
                }
                else {
                    // Status "1" with no data shows the server message and leaves the current list
                    // as it was.
                    Snackbar snackbar1 = Snackbar.a(fragment.postsRecycler, response.a().getMessage(), 0);
                    snackbar1.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                    snackbar1.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                    TextView textView1 = (TextView) snackbar1.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                    snackbar1.l();
                }
            }
            else {
                Snackbar snackbar2 = Snackbar.a(fragment.postsRecycler, response.a().getMessage(), 0);
                snackbar2.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
                TextView textView2 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView2.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
                snackbar2.l();
            }
        } else {
            // No server message is available here, so fixed text is used.
            Snackbar snackbar3 = Snackbar.a(fragment.postsRecycler, "Something went wrong...!!", 0);
            snackbar3.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
            snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
            TextView textView3 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView3.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
            snackbar3.l();
        }
    }

    @Override
    public void a(b_2<PostListResponse> call, Throwable t) {
        Snackbar snackbar4 = Snackbar.a(fragment.postsRecycler, "Something went wrong...!!", 0);
        snackbar4.e(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(fragment.d(), R.color.colorBlack));
        TextView textView4 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView4.setTextColor(android.support.v4.content.a_2.a(fragment.d(),R.color.colorwhite));
        snackbar4.l();
    }
}
