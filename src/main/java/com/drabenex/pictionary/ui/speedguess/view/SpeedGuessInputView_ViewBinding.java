/*
 * Finds the input view's word display, tile keyboard and send button by id in the source view and
 * stores them in its fields. unbind nulls all three and throws if it is called again. Any missing
 * id throws while the binding is being built, and the error names the field.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.WordsToGuessView;

public class SpeedGuessInputView_ViewBinding implements Unbinder {
  private SpeedGuessInputView target;

  public SpeedGuessInputView_ViewBinding(SpeedGuessInputView target, View source) {
    this.target = target;

    // The typed lookups also check the view's class; the send button below uses an untyped lookup
    // because its field is a plain View.
    target.wordToGuessView = Utils.findRequiredViewAsType(source, R.id.word_to_guess_view, "field 'wordToGuessView'", WordsToGuessView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.tiles_keyboard, "field 'keyboardView'", TilesKeyboardView.class);
    target.sendButton = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton'");
  }

  @Override
  public void unbind() {
    SpeedGuessInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.wordToGuessView = null;
    target.keyboardView = null;
    target.sendButton = null;
  }
}
