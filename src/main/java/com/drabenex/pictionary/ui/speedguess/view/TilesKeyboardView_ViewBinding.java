/*
 * Wires a TilesKeyboardView to its inflated layout. It finds the tiles container and fixed-keys
 * view by id, stores them in the target's fields, and routes delete and trash button clicks to the
 * target's handlers. unbind undoes all of this and may run only once.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class TilesKeyboardView_ViewBinding implements Unbinder {
  private TilesKeyboardView target;

  private View deleteLastCharacterView;

  private View trashView;

  public TilesKeyboardView_ViewBinding(final TilesKeyboardView target, View source) {
    this.target = target;

    View view;
    target.tilesContainer = Utils.findRequiredViewAsType(source, R.id.tiles_container, "field \'tilesContainer\'", LinearLayout.class);
    target.fixedKeysView = Utils.findRequiredView(source, R.id.fixed_keys_container, "field \'fixedKeysView\'");
    view = Utils.findRequiredView(source, R.id.delete_last_character_button, "method \'deleteLastCharacterClicked\'");
    deleteLastCharacterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteLastCharacterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trash_button, "method \'resetTilesClicked\'");
    trashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetTilesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TilesKeyboardView target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilesContainer = null;
    target.fixedKeysView = null;

    // Detaching the listeners stops the buttons from calling into the target after unbinding.
    deleteLastCharacterView.setOnClickListener(null);
    deleteLastCharacterView = null;
    trashView.setOnClickListener(null);
    trashView = null;
  }
}
