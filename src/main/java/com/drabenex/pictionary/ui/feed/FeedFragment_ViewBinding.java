/*
 * Fills FeedFragment's four view fields from a root view. The constructor looks up each id and
 * fails if a view is missing or has the wrong type. unbind sets the same four fields back to null.
 */
package com.drabenex.pictionary.ui.feed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.recycler.EndlessRecyclerView;
import com.drabenex.pictionary.ui.feed.selector.view.FeedSocialSignInView;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'switcher'", ViewSwitcher.class);
    target.signInView = Utils.findRequiredViewAsType(source, R.id.sign_in_view, "field 'signInView'", FeedSocialSignInView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_list_view, "field 'recyclerView'", EndlessRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind call throws IllegalStateException, because the target reference is gone
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call always hits the check
    // above.
    this.target = null;

    target.switcher = null;
    target.signInView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
