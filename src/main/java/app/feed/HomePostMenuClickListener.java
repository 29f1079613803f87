/*
 * Click handler on a feed row's more button that builds a PopupMenu chosen by who wrote the post.
 * The current user's own post gets the delete menu and anyone else's post gets the block menu.
 * Item taps go to PostMenuItemListener, which reads comment and holder from this listener.
 */
package app.feed;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.model.Post;
import com.beltaro.sid.sayitdoc.R;

class HomePostMenuClickListener implements View.OnClickListener {
    /**
     * Gives access to HomeFragment, whose accessKey and activity are read on each tap.
     */
    final HomeFragment.FeedAdapter holder;
    final HomeFragment.FeedAdapter.FeedHolder viewHolder;
    /**
     * The Post this row shows; PostMenuItemListener and the dialog listeners reach it as
     * popupHolder.comment.
     */
    final Post comment;

    HomePostMenuClickListener(HomeFragment.FeedAdapter holder, HomeFragment.FeedAdapter.FeedHolder viewHolder, Post comment) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    /**
     * The popup is anchored on the row's more button. A new popup is built on each tap.
     */
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(this.holder.fragment.getActivity(), this.viewHolder.moreButton);
        MenuInflater menuInflater;
        int menuResource;

        // A null accessKey throws here. A match with the author's access key gives the
        // delete menu; otherwise the block menu is shown.
        if (this.holder.fragment.accessKey.equals(this.comment.getAuthor().getSendAccessKey())) {
            menuInflater = popup.getMenuInflater();
            menuResource = R.menu.comeent_delete_menu;
        } else {
            menuInflater = popup.getMenuInflater();
            menuResource = R.menu.menu_user_block;
        }
        menuInflater.inflate(menuResource, popup.getMenu());
        // The handler gets this listener and the popup, so it can reach the post and dismiss the
        // menu.
        popup.setOnMenuItemClickListener(new PostMenuItemListener(this, popup));
        popup.show();
    }
}
