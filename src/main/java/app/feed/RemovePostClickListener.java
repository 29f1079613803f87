package app.feed;

import android.content.DialogInterface;

import app.network.ApiClientHolder;
import app.network.ApiService;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

/**
 * "Delete" in the own-post dialog: sends posts_remove.php for the post the menu was opened on.
 */
class RemovePostClickListener implements DialogInterface.OnClickListener {
    final PostMenuItemListener menuHandler;

    RemovePostClickListener(PostMenuItemListener menuHandler) {
        this.menuHandler = menuHandler;
    }

    public void onClick(DialogInterface dialog, int id) {
        HomeFragment fragment = menuHandler.popupHolder.holder.fragment;
        LoadingDialog loadingDialog = new LoadingDialog(fragment.getActivity());
        loadingDialog.show();
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .removePost("U0oTEEB9RYZhGZF8RYkotPBNBVCoU", fragment.prefs.getString("access_key", ""), menuHandler.popupHolder.comment.getPostId())
                .enqueue(new DeleteResultCallback(fragment, loadingDialog));
    }
}
