/*
 * Binds GalleryFragment's mGalleryRecycler to the gallery_recycler view and sets it to null on
 * unbind. The raw GalleryFragment type lets this one binding serve every generic parameterization.
 */
package com.drabenex.pictionary.ui.game_status;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // Throws if gallery_recycler is missing or is not a RecyclerView.
    target.mGalleryRecycler = Utils.findRequiredViewAsType(source, R.id.gallery_recycler, "field 'mGalleryRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalleryRecycler = null;
  }
}
