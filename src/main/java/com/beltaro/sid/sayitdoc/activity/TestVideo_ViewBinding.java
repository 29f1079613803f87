/*
 * Butter Knife binding that finds recyclerViewFeed in the source view when built and clears that
 * field again on unbind.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltaro.sid.sayitdoc.R;

public class TestVideo_ViewBinding implements Unbinder {
  private TestVideo target;

  public TestVideo_ViewBinding(TestVideo target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the source view.
    target.recyclerViewFeed = Utils.findRequiredViewAsType(source, R.id.recyclerViewFeed, "field 'recyclerViewFeed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestVideo target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFeed = null;
  }
}
