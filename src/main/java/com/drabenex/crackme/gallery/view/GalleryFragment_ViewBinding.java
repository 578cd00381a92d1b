/*
 * Binds GalleryFragment's toolbar, pager and counter fields to views in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind creates an instance of this class, and the
 * fragment calls unbind from onDestroyView.
 */
package com.drabenex.crackme.gallery.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.crackme.Resources2;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, Resources2.Id.gallery_toolbar, "field 'toolbar'", Toolbar.class);
    target.pager = Utils.findRequiredViewAsType(source, Resources2.Id.page_viewer, "field 'pager'", ViewPager.class);
    target.counter = Utils.findRequiredViewAsType(source, Resources2.Id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pager = null;
    target.counter = null;
  }
}
