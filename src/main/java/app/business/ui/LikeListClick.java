/*
 * Click handler that LikeToggleClick puts on the like summary text after a like. It opens the
 * business like list for the post held by that handler, passing the post id and the fragment
 * title.
 */
package app.business.ui;

import android.content.Intent;
import android.view.View;

import com.beltaro.sid.sayitdoc.businessActivtiy.BusinessLikeListActivity;

class LikeListClick implements View.OnClickListener {
    final LikeToggleClick holder;

    LikeListClick(LikeToggleClick holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.holder.fragment.startActivity(new Intent(holder.holder.fragment.getActivity(), BusinessLikeListActivity.class).putExtra( "post_id", holder.item.getPostId()).putExtra("user_tag", holder.holder.fragment.title));
    }
}
