/*
 * On a swipe refresh, schedules RefreshRunnable one second later on a Handler; the runnable stops
 * the spinner, resets paging to offset 0 and size 10, and reloads the posts.
 */
package app.business.ui;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BusinessHomeFragment feedFragment;

    RefreshListener(BusinessHomeFragment businessHomeFragment) {
        this.feedFragment = businessHomeFragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshRunnable(this), 1000L);
    }
}
