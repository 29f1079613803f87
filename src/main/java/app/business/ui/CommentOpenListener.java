/*
 * Opens BusinessCommentListActivity for one post, passing its id, the poster's business access key
 * and the fixed user_tag "business_tag" as extras.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import app.business.model.PostItem;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessCommentListActivity;

class CommentOpenListener implements View.OnClickListener {

    final PostItem post;
    final BusinessHomeFragment.BusinessPostAdapter outer;

    CommentOpenListener(BusinessHomeFragment.BusinessPostAdapter businessPostAdapter, PostItem postItem) {
this.outer=    businessPostAdapter;
this.post=  postItem;
    }

    @Override
    public void onClick(View view) {
        // getPosted() must be non-null here, because its key is read without a check.
        outer.fragment.startActivity(new Intent(outer.fragment.getActivity(), BusinessCommentListActivity.class)
                .putExtra("post_id", post.getPostId()).putExtra("post_access_key", post.getPosted().getBusAccessKey()).
                        putExtra("user_tag", "business_tag"));
    }
}
