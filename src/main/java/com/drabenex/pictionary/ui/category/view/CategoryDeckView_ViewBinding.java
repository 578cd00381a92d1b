/*
 * Binds a CategoryDeckView's deck image and its two text views to their layout ids, and sets them
 * back to null on unbind.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class CategoryDeckView_ViewBinding implements Unbinder {
  private CategoryDeckView target;

  public CategoryDeckView_ViewBinding(CategoryDeckView target, View source) {
    this.target = target;

    target.deck = Utils.findRequiredViewAsType(source, R.id.deck, "field 'deck'", ImageView.class);
    // Both text fields must be AutoResizeTextView in the layout; any other type makes the typed
    // lookup throw and name the field.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", AutoResizeTextView.class);
    target.elimitedEdition = Utils.findRequiredViewAsType(source, R.id.limited_edition, "field 'elimitedEdition'", AutoResizeTextView.class);
  }

  @Override
  public void unbind() {
    CategoryDeckView target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deck = null;
    target.categoryName = null;
    target.elimitedEdition = null;
  }
}
