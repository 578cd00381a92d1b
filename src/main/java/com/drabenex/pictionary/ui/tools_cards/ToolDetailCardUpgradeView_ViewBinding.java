/*
 * Binds the upgrade card's ten fields, from the reward texts to the two spacer views, after the
 * base card's fields, looking each one up by id in the card's inflated view tree. unbind reverses
 * this, clearing this class's fields before the base binding clears its own.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.ColorBoardView;
import com.drabenex.pictionary.view.StrokeWidthButton;

public class ToolDetailCardUpgradeView_ViewBinding extends ToolDetailCardView_ViewBinding {
  private ToolDetailCardUpgradeView target;

  public ToolDetailCardUpgradeView_ViewBinding(ToolDetailCardUpgradeView target, View source) {
    // Calling the base binding first means the shared header and experience fields are set before
    // the upgrade-specific ones.
    super(target, source);

    this.target = target;

    target.stroke = Utils.findRequiredViewAsType(source, R.id.upgrade_stroke, "field 'stroke'", StrokeWidthButton.class);
    target.mColorBoardView = Utils.findRequiredViewAsType(source, R.id.upgrade_palette, "field 'mColorBoardView'", ColorBoardView.class);
    target.mXpReward = Utils.findRequiredViewAsType(source, R.id.upgrade_xp_reward, "field 'mXpReward'", TextView.class);
    target.mStrokeView = Utils.findRequiredViewAsType(source, R.id.upgrade_stroke_view, "field 'mStrokeView'", LinearLayout.class);
    target.mColorsView = Utils.findRequiredViewAsType(source, R.id.upgrade_colors_view, "field 'mColorsView'", LinearLayout.class);
    target.mXpView = Utils.findRequiredViewAsType(source, R.id.upgrade_xp_view, "field 'mXpView'", LinearLayout.class);
    target.zoomRewardSection = Utils.findRequiredViewAsType(source, R.id.upgrade_zoom_view, "field 'zoomRewardSection'", LinearLayout.class);
    target.zoomRewardAmount = Utils.findRequiredViewAsType(source, R.id.upgrade_zoom_reward, "field 'zoomRewardAmount'", TextView.class);
    // The spacers are bound as plain views with no type check, since the card only changes their
    // visibility.
    target.mEmptyLeftSpace = Utils.findRequiredView(source, R.id.upgrade_empty_left, "field 'mEmptyLeftSpace'");
    target.mEmptyRightSpace = Utils.findRequiredView(source, R.id.upgrade_empty_right, "field 'mEmptyRightSpace'");
  }

  @Override
  public void unbind() {
    ToolDetailCardUpgradeView target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stroke = null;
    target.mColorBoardView = null;
    target.mXpReward = null;
    target.mStrokeView = null;
    target.mColorsView = null;
    target.mXpView = null;
    target.zoomRewardSection = null;
    target.zoomRewardAmount = null;
    target.mEmptyLeftSpace = null;
    target.mEmptyRightSpace = null;

    // Clearing ends with the base fields, the reverse of the binding order.
    super.unbind();
  }
}
