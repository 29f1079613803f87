/*
 * Shows the comment delete popup menu, anchored on the tapped row's menu button. Each tap builds a
 * new PopupMenu from R.menu.comeent_delete_menu and hands this listener and the popup to
 * CommentMenuItemListener, which reaches the adapter's fragment through these fields and dismisses
 * the popup.
 */
package app.feed;

import android.view.View;
import android.widget.PopupMenu;

import app.model.Post;

import com.beltaro.sid.sayitdoc.R;
import app.feed.TimelineFragment.PostAdapter;
import app.feed.TimelineFragment.PostAdapter.PostViewHolder;

class CommentMenuClickListener implements View.OnClickListener {
    final PostAdapter commentAdapter;
    final PostViewHolder viewHolder;
    final Post comment;

    CommentMenuClickListener(PostAdapter commentAdapter, PostViewHolder viewHolder, Post post) {
        this.commentAdapter = commentAdapter;
        this.viewHolder = viewHolder;
        this.comment = post;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.commentAdapter.fragment.getActivity(), this.viewHolder.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.comeent_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new CommentMenuItemListener(this, popupMenu));
        popupMenu.show();
    }
}
