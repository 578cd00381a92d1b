/*
 * Fills the progress view's six bound fields with views found by id inside its inflated layout,
 * checking the type where one is given, and clears them all on unbind. The progress view's styling
 * and segment code use these fields, so binding must finish before that code runs.
 */
package com.drabenex.pictionary.ui.speedguess.view.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.gamescommon.view.AvatarView;
import com.drabenex.pictionary.R;

public class SpeedGuessPlayerProgressView_ViewBinding implements Unbinder {
  private SpeedGuessPlayerProgressView target;

  public SpeedGuessPlayerProgressView_ViewBinding(SpeedGuessPlayerProgressView target,
      View source) {
    this.target = target;

    target.progressionContainer = Utils.findRequiredViewAsType(source, R.id.progression_container, "field 'progressionContainer'", LinearLayout.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.player_avatar, "field 'avatarView'", AvatarView.class);
    target.progressionWrapperView = Utils.findRequiredView(source, R.id.progression_wrapper, "field 'progressionWrapperView'");
    target.avatarTopImage = Utils.findRequiredViewAsType(source, R.id.player_avatar_top_image, "field 'avatarTopImage'", ImageView.class);
    target.avatarWrapper = Utils.findRequiredView(source, R.id.player_avatar_wrapper, "field 'avatarWrapper'");
    // The counter is a SpeedGuessPlayerProgressCounterView, which binds its own child views when
    // it is built.
    target.counterView = Utils.findRequiredViewAsType(source, R.id.counter_view, "field 'counterView'", SpeedGuessPlayerProgressCounterView.class);
  }

  @Override
  public void unbind() {
    SpeedGuessPlayerProgressView target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressionContainer = null;
    target.avatarView = null;
    target.progressionWrapperView = null;
    target.avatarTopImage = null;
    target.avatarWrapper = null;
    target.counterView = null;
  }
}
