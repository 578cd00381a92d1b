/*
 * Assigns the two light children of a BonusRouletteLightView from a source view by resource id,
 * failing if either id is missing, and unbind nulls them again.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class BonusRouletteLightView_ViewBinding implements Unbinder {
  private BonusRouletteLightView target;

  public BonusRouletteLightView_ViewBinding(BonusRouletteLightView target, View source) {
    this.target = target;

    target.lightOff = Utils.findRequiredView(source, R.id.light_off, "field 'lightOff'");
    target.lightOn = Utils.findRequiredView(source, R.id.light_on, "field 'lightOn'");
  }

  @Override
  public void unbind() {
    BonusRouletteLightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.lightOff = null;
    target.lightOn = null;
  }
}
