/*
 * Binds the fragment's views: the constructor looks up each bound id in the inflated layout, casts
 * it to the field's type and assigns it. It then wires the continue button to continueClick
 * through a debouncing listener. unbind clears every bound field and the click listener, and it
 * can succeed only once.
 */
package com.drabenex.pictionary.ui.pre_guess;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.tools.widget.CustomFontTextView;

public class PreGuessDialogFragment_ViewBinding implements Unbinder {
  private PreGuessDialogFragment target;

  private View continueView;

  public PreGuessDialogFragment_ViewBinding(final PreGuessDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is of another type, and the
    // message names the field it was for.
    target.playerAvatarView = Utils.findRequiredViewAsType(source, R.id.pre_guess_avatar, "field 'playerAvatarView'", PlayerAvatarView.class);
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.pre_guess_result_image, "field 'resultImage'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.pre_guess_loading, "field 'loading'", ProgressBar.class);
    target.sketchDrawAreaView = Utils.findRequiredViewAsType(source, R.id.pre_guess_sketch_image, "field 'sketchDrawAreaView'", DrawAreaView.class);
    target.opponentNameTextView = Utils.findRequiredViewAsType(source, R.id.pre_guess_opponent_name, "field 'opponentNameTextView'", CustomFontTextView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.pre_guess_result, "field 'resultTextView'", CustomFontTextView.class);
    target.wordsToGuessTextView = Utils.findRequiredViewAsType(source, R.id.pre_guess_words, "field 'wordsToGuessTextView'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.pre_guess_continue, "method 'continueClick'");
    continueView = view;
    // The debouncing listener drops a repeat click that arrives right after the first, so
    // continueClick is not fired twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.continueClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreGuessDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerAvatarView = null;
    target.resultImage = null;
    target.loading = null;
    target.sketchDrawAreaView = null;
    target.opponentNameTextView = null;
    target.resultTextView = null;
    target.wordsToGuessTextView = null;

    // Detaching the listener stops the button's click handler from holding on to the fragment
    // after unbind.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
