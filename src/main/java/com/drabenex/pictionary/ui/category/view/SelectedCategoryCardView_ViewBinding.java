/*
 * Binds a SelectedCategoryCardView's deck view and word card view, and sends clicks on its play
 * and repick buttons to onPlayClicked and onRePickClicked. The button views are kept here only so
 * unbind can remove their listeners.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SelectedCategoryCardView_ViewBinding implements Unbinder {
  private SelectedCategoryCardView target;

  private View playView;

  private View repickView;

  public SelectedCategoryCardView_ViewBinding(SelectedCategoryCardView target, View source) {
    this.target = target;

    View view;
    target.selectedCategoryDeckView = Utils.findRequiredViewAsType(source, R.id.category_deck_view, "field 'selectedCategoryDeckView'", CategoryDeckView.class);
    target.wordCardView = Utils.findRequiredViewAsType(source, R.id.word_card_view, "field 'wordCardView'", WordCardView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'onPlayClicked'");
    playView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // triggers play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.repick, "method 'onRePickClicked'");
    repickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRePickClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedCategoryCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedCategoryDeckView = null;
    target.wordCardView = null;

    // Clearing the listeners stops the old views from calling into the released target after
    // unbind.
    playView.setOnClickListener(null);
    playView = null;
    repickView.setOnClickListener(null);
    repickView = null;
  }
}
