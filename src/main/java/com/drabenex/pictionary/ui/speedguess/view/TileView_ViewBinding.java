/*
 * Binds the tile's text label by id from the source view, throwing if it is missing or not a
 * TextView, and clears it on unbind.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class TileView_ViewBinding implements Unbinder {
  private TileView target;

  public TileView_ViewBinding(TileView target, View source) {
    this.target = target;

    target.tileText = Utils.findRequiredViewAsType(source, R.id.tile_text, "field 'tileText'", TextView.class);
  }

  @Override
  public void unbind() {
    TileView target = this.target;
    // target is set to null below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileText = null;
  }
}
