/*
 * Binds the share container field and the continue button's click to a
 * ConfirmationSentDialogFragment, and clears both on unbind.
 */
package com.drabenex.pictionary.fragment.confirmation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ConfirmationSentDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationSentDialogFragment target;

  private View continueButton;

  public ConfirmationSentDialogFragment_ViewBinding(final ConfirmationSentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a LinearLayout. The error message
    // names the field.
    target.mShareButtonContainer = Utils.findRequiredViewAsType(source, R.id.button_share_container, "field 'mShareButtonContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_confirmation_dialog_continue_button, "method 'onContinue'");
    continueButton = view;
    // The debouncing listener lets one click through until the main thread's next pass, so a quick
    // double tap calls onContinue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationSentDialogFragment target = this.target;
    // unbind works once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareButtonContainer = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // target.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
