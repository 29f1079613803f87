/*
 * Shows a popup menu anchored to the row's menu button and sends its item clicks to
 * CommentMenuItemListener. The adapter, view holder and post are fixed at construction, and later
 * handlers read them through the owner field.
 */
package app.business.ui;

import android.view.View;
import android.widget.PopupMenu;

import app.business.model.PostItem;
import app.business.ui.BusinessHomeFragment.BusinessPostAdapter;
import app.business.ui.BusinessHomeFragment.BusinessPostAdapter.PostViewHolder;

import com.beltaro.sid.sayitdoc.R;

class CommentMenuOpenListener implements View.OnClickListener {
    final BusinessPostAdapter holder;
    final PostViewHolder viewHolder;
    final PostItem comment;

    CommentMenuOpenListener(BusinessPostAdapter holder, PostViewHolder viewHolder, PostItem comment) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(holder.fragment.getActivity(), viewHolder.menuButton);
        menu.getMenuInflater().inflate(R.menu.comeent_delete_menu, menu.getMenu());
        // A new menu is built on each tap and passed along, so the cancel item can dismiss that
        // exact menu.
        menu.setOnMenuItemClickListener(new CommentMenuItemListener(this, menu));
        menu.show();
    }
}
