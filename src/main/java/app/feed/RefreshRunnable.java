/*
 * Stops the swipe-refresh spinner on the fragment held by a SwipeRefreshListener, then recreates
 * that fragment's hosting activity.
 */
package app.feed;

class RefreshRunnable implements Runnable{
    final SwipeRefreshListener fragment;
    RefreshRunnable(SwipeRefreshListener fragment) {
        this.fragment = fragment;

    }

    @Override
    public void run() {
        fragment.fragment.swipeRefresh.setRefreshing(false);
        fragment.fragment.getActivity().recreate();
    }
}
