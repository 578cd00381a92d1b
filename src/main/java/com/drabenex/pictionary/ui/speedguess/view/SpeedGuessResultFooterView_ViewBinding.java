/*
 * Binds the footer's total label, two score labels and two time labels by id from the source view,
 * and clears all five on unbind. The total label is looked up without a type because its field is
 * a plain View. The other four must be TextViews, or the lookup throws and names the field. unbind
 * works only once; a second call throws.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SpeedGuessResultFooterView_ViewBinding implements Unbinder {
  private SpeedGuessResultFooterView target;

  public SpeedGuessResultFooterView_ViewBinding(SpeedGuessResultFooterView target, View source) {
    this.target = target;

    // Only presence is checked here, since totalTextView is declared as a View.
    target.totalTextView = Utils.findRequiredView(source, R.id.total_text_view, "field 'totalTextView'");
    target.myScoreTextView = Utils.findRequiredViewAsType(source, R.id.my_score, "field 'myScoreTextView'", TextView.class);
    target.opponentsScoreTextView = Utils.findRequiredViewAsType(source, R.id.opponents_score, "field 'opponentsScoreTextView'", TextView.class);
    target.myTimeTextView = Utils.findRequiredViewAsType(source, R.id.my_time, "field 'myTimeTextView'", TextView.class);
    target.opponentsTimeTextView = Utils.findRequiredViewAsType(source, R.id.opponents_time, "field 'opponentsTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedGuessResultFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind fails at the check above instead of
    // nulling them twice.
    this.target = null;

    // Nulling all five fields releases the footer's references to its child views.
    target.totalTextView = null;
    target.myScoreTextView = null;
    target.opponentsScoreTextView = null;
    target.myTimeTextView = null;
    target.opponentsTimeTextView = null;
  }
}
