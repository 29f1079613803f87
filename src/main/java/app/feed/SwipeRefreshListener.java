/*
 * On pull to refresh, waits one second through a Handler on the calling thread's looper, then runs
 * RefreshRunnable with this listener.
 */
package app.feed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment fragment;

    SwipeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshRunnable(this), 1000L);
    }
}
