/*
 * Binds a SelectedCategoryLockView's envelope view and unlock button, and sends clicks on unlock
 * and back to onUnlockClicked and onBackClicked. unbind sets the fields to null and detaches both
 * listeners.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class SelectedCategoryLockView_ViewBinding implements Unbinder {
  private SelectedCategoryLockView target;

  private View unlockView;

  private View backView;

  public SelectedCategoryLockView_ViewBinding(SelectedCategoryLockView target, View source) {
    this.target = target;

    View view;
    target.categoryDeckEnvelopeView = Utils.findRequiredViewAsType(source, R.id.category_deck_envelope, "field 'categoryDeckEnvelopeView'", CategoryDeckEnvelopeView.class);
    // The unlock view is both a field and a click target. It is found once, cast to IconButton for
    // the field, and kept untyped in unlockView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.unlock, "field 'unlockButton' and method 'onUnlockClicked'");
    target.unlockButton = Utils.castView(view, R.id.unlock, "field 'unlockButton'", IconButton.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnlockClicked();
      }
    });
    // The back button is not stored on target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectedCategoryLockView target = this.target;
    // Throws on a second unbind; target is cleared before the views, so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryDeckEnvelopeView = null;
    target.unlockButton = null;

    unlockView.setOnClickListener(null);
    unlockView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
