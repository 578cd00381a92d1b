/*
 * Binding helper for EphemeralSelectCategoryFragment. The constructor looks up each view by id in
 * the inflated layout, checks its type and stores it in the fragment's field. It also gives the
 * repick, play and pick buttons click listeners that call the fragment's handler methods. unbind
 * clears those fields and listeners, so the fragment holds no bound views after its view is
 * destroyed.
 */
package com.drabenex.pictionary.ephemeralgame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.select_category.cards.CardsSliderView;
import com.drabenex.pictionary.view.CardView;
import com.drabenex.pictionary.view.IconButton;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class EphemeralSelectCategoryFragment_ViewBinding implements Unbinder {
  private EphemeralSelectCategoryFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View repickView;
  private View playView;
  private View pickView;

  public EphemeralSelectCategoryFragment_ViewBinding(final EphemeralSelectCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong type throws, and the quoted text names the
    // field and method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", WoloxToolbar.class);
    target.categorySelectedLayout = Utils.findRequiredView(source, R.id.fragment_category_select_selected, "field 'categorySelectedLayout'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.category_selected_card, "field 'cardView'", CardView.class);
    target.cardsSlider = Utils.findRequiredViewAsType(source, R.id.fragment_category_cards_slider, "field 'cardsSlider'", CardsSliderView.class);
    view = Utils.findRequiredView(source, R.id.category_select_repick, "field 'repick' and method 'repickButtonClicked'");
    target.repick = Utils.castView(view, R.id.category_select_repick, "field 'repick'", IconButton.class);
    repickView = view;
    // The debounced listener drops taps on any debounced view until the main thread re-enables
    // clicks, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repickButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_selected_play, "field 'play' and method 'playButtonClicked'");
    target.play = Utils.castView(view, R.id.category_selected_play, "field 'play'", CustomFontButton.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_category_select_pick, "field 'pickCardButton' and method 'pickButtonClicked'");
    target.pickCardButton = Utils.castView(view, R.id.fragment_category_select_pick, "field 'pickCardButton'", CustomFontButton.class);
    pickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EphemeralSelectCategoryFragment target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.categorySelectedLayout = null;
    target.cardView = null;
    target.cardsSlider = null;
    target.repick = null;
    target.play = null;
    target.pickCardButton = null;

    // Listeners are removed so the views no longer reach the fragment.
    repickView.setOnClickListener(null);
    repickView = null;
    playView.setOnClickListener(null);
    playView = null;
    pickView.setOnClickListener(null);
    pickView = null;
  }
}
