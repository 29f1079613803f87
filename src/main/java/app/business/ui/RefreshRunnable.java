package app.business.ui;

class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public void run() {
        // Stops the refresh spinner before reloading the posts.
        this.listener.feedFragment.swipeRefresh.setRefreshing(false);
        // Back to the first page, which the reload replaces the list with.
        this.listener.feedFragment.pageOffset = 0;
        this.listener.feedFragment.pageSize = 10;
        this.listener.feedFragment.refreshPosts();
    }
}
