/*
 * Looks up the card background image and the two auto-resizing text views of a WordCardView by id
 * and stores them in that view's fields; unbind clears those fields and this binding's own
 * reference.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class WordCardView_ViewBinding implements Unbinder {
  private WordCardView wordCardView;

  public WordCardView_ViewBinding(WordCardView wordCardView, View view) {
    this.wordCardView = wordCardView;
    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in the error message.
    wordCardView.card = Utils.findRequiredViewAsType(view, R.id.word_card_background, "field 'card'", ImageView.class);
    wordCardView.word = Utils.findRequiredViewAsType(view, R.id.word_card_text, "field 'word'", AutoResizeTextView.class);
    wordCardView.category = Utils.findRequiredViewAsType(view, R.id.word_card_category, "field 'category'", AutoResizeTextView.class);
  }

  @Override
  public void unbind() {
    WordCardView wordCardView = this.wordCardView;
    if (wordCardView == null) throw new IllegalStateException("Bindings already cleared.");
    this.wordCardView = null;
    wordCardView.card = null;
    wordCardView.word = null;
    wordCardView.category = null;
  }
}
