/*
 * Click handler that opens ZoomImageActivity for a feed item, passing the item's advertisement
 * image under the extra key "link"; the adapter's fragment starts it from its activity.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.activity.ZoomImageActivity;
import app.model.Post;

class OpenImageListener implements View.OnClickListener {
    final HomeFragment.FeedAdapter holder;
    final Post item;

    OpenImageListener(HomeFragment.FeedAdapter feedAdapter, Post post) {
        this.holder = feedAdapter;
        this.item = post;
    }

    @Override
    public void onClick(View v) {
        this.holder.fragment.startActivity(new Intent(this.holder.fragment.getActivity(), ZoomImageActivity.class).putExtra("link", this.item.getAdvertisementImage()));
    }
}
