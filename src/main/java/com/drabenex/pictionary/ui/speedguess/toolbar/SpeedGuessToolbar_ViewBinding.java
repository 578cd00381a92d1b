/*
 * Looks up the toolbar's title and counter labels by id in the source view and stores them in the
 * toolbar's fields. unbind clears both fields and may run only once per binding.
 */
package com.drabenex.pictionary.ui.speedguess.toolbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SpeedGuessToolbar_ViewBinding implements Unbinder {
  private SpeedGuessToolbar target;

  public SpeedGuessToolbar_ViewBinding(SpeedGuessToolbar target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the field's name
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.toolbar_counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedGuessToolbar target = this.target;
    // target is nulled just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.counter = null;
  }
}
