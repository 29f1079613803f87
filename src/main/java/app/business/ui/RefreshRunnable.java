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
        this.listener.feedFragment.refreshPosts();
    }
}
