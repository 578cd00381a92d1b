/*
 * Looks up the row's five views by id, assigns them to the holder's fields, and clears them again
 * on unbind. Each lookup throws an exception naming the field if the view is missing or has the
 * wrong type.
 */
package com.drabenex.pictionary.ui.speedguess.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SpeedGuessResultViewHolder_ViewBinding implements Unbinder {
  private SpeedGuessResultViewHolder target;

  public SpeedGuessResultViewHolder_ViewBinding(SpeedGuessResultViewHolder target, View source) {
    this.target = target;

    target.myMark = Utils.findRequiredViewAsType(source, R.id.my_mark, "field 'myMark'", ImageView.class);
    target.myTime = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTime'", TextView.class);
    target.wordTextView = Utils.findRequiredViewAsType(source, R.id.word, "field 'wordTextView'", TextView.class);
    target.opponentsTime = Utils.findRequiredViewAsType(source, R.id.opponents_time, "field 'opponentsTime'", TextView.class);
    target.opponentsMark = Utils.findRequiredViewAsType(source, R.id.opponents_mark, "field 'opponentsMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeedGuessResultViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.myMark = null;
    target.myTime = null;
    target.wordTextView = null;
    target.opponentsTime = null;
    target.opponentsMark = null;
  }
}
