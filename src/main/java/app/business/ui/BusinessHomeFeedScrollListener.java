/*
 * Pages the business post wall as the user scrolls. Each scroll event checks whether the last
 * visible row is the last one requested so far. If it is, the listener widens the request window,
 * shows a loading dialog and enqueues the next request. It reads and writes layoutManager,
 * pageOffset, pageSize and progressDialog on the owning BusinessHomeFragment.
 * BusinessHomeNextPageCallback dismisses that same dialog when the reply arrives.
 */
package app.business.ui;

import android.support.v7.widget.RecyclerView;

import app.network.ApiClientHolder;
import app.network.ApiService;
import app.business.model.PostListResponse;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * Scroll listener on the business posts list that requests the next page. The results go to
 * BusinessHomeNextPageCallback.
 */
class BusinessHomeFeedScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The fragment whose paging state and views this listener changes. The callback reaches it as
     * owner.owner.
     */
    final BusinessHomeFragment owner;

    BusinessHomeFeedScrollListener(BusinessHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Load the next page once the last loaded item becomes visible
        int lastVisibleItemPosition = owner.layoutManager.findLastVisibleItemPosition();
        // Only an exact match triggers. With pageSize 10 it fires at index 9, then pageSize
        // becomes 20, so the next request waits for index 19.
        if (lastVisibleItemPosition == (owner.pageSize-1)) {
            // Both values grow by 10 on each trigger. From offset 0 and size 10, one trigger sends
            // offset 10 and size 20.
            owner.pageOffset += 10;
            owner.pageSize += 10;
            // An existing dialog is reused and shown only if hidden, so repeated triggers don't
            // stack dialogs.
            if(owner.progressDialog != null){
                if(!owner.progressDialog.isShowing()){
                    owner.progressDialog.show();
                }
            }else {
                // The dialog is created on the first trigger, with the fragment's activity as its
                // context.
                owner.progressDialog = new LoadingDialog(owner.getActivity());
                owner.progressDialog.show();
            }
            ApiService service1 = ApiClientHolder.getRetrofit().create(ApiService.class);
            // Offset and size are sent as decimal strings.
            retrofit2.Call<PostListResponse> call1 = service1.getBusinessPostWall("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",owner.busiAccessKey,""+owner.pageOffset,""+owner.pageSize);
            call1.enqueue(new BusinessHomeNextPageCallback(BusinessHomeFeedScrollListener.this));
        }
    }
}
