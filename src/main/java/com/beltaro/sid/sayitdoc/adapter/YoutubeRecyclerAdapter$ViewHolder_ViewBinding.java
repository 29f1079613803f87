/*
 * Butter Knife binding for the YouTube row holder. The constructor looks up four views by id in
 * the inflated row and assigns them to the holder's fields; findRequiredViewAsType throws if an id
 * is missing or the view has the wrong type. unbind nulls the same fields and drops the holder
 * reference.
 */
package com.beltaro.sid.sayitdoc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltaro.sid.sayitdoc.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class YoutubeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YoutubeRecyclerAdapter.ViewHolder target;

  public YoutubeRecyclerAdapter$ViewHolder_ViewBinding(YoutubeRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textWaveTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textWaveTitle'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playButton'", ImageView.class);
    target.imageViewItems = Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'imageViewItems'", ImageView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youTubePlayerView'", YouTubeThumbnailView.class);
  }

  @Override
  public void unbind() {
    YoutubeRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.textWaveTitle = null;
    target.playButton = null;
    target.imageViewItems = null;
    target.youTubePlayerView = null;
  }
}
