/*
 * Binds the quit dialog's two buttons to its fields from the inflated view and clears them again
 * on unbind. A lookup throws when a view with the given id is missing or has the wrong type, and
 * the message names the field.
 */
package com.drabenex.pictionary.fragment.guessing_back;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class GuessingQuitDialogFragment_ViewBinding implements Unbinder {
  private GuessingQuitDialogFragment target;

  public GuessingQuitDialogFragment_ViewBinding(GuessingQuitDialogFragment target, View source) {
    this.target = target;

    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_quit_cancel_button, "field 'mCancelButton'", CustomFontButton.class);
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_quit_ok_button, "field 'mOkButton'", CustomFontButton.class);
  }

  @Override
  public void unbind() {
    GuessingQuitDialogFragment target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mOkButton = null;
  }
}
