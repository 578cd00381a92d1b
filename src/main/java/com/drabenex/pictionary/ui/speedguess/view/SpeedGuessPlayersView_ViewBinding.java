/*
 * Wires eight fields of the players view by looking up each id in the source view, and clears all
 * of them on unbind. Five fields use typed lookups that also check the view's class. The shield
 * and the two container fields are plain Views and use untyped lookups. A missing id or a wrong
 * class throws while the binding is being built, and the message names the field.
 */
package com.drabenex.pictionary.ui.speedguess.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class SpeedGuessPlayersView_ViewBinding implements Unbinder {
  private SpeedGuessPlayersView target;

  public SpeedGuessPlayersView_ViewBinding(SpeedGuessPlayersView target, View source) {
    this.target = target;

    // Avatar, animation and name fields must match their declared classes or the cast check
    // throws.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", PlayerAvatarView.class);
    target.opponentsAvatar = Utils.findRequiredViewAsType(source, R.id.opponents_avatar, "field 'opponentsAvatar'", PlayerAvatarView.class);
    target.opponentsAvatarAnimation = Utils.findRequiredViewAsType(source, R.id.opponents_avatar_animation, "field 'opponentsAvatarAnimation'", CompoundAnimationView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.opponentsName = Utils.findRequiredViewAsType(source, R.id.opponents_name, "field 'opponentsName'", TextView.class);
    // These three fields are plain Views, so only presence is checked.
    target.shieldView = Utils.findRequiredView(source, R.id.shield, "field 'shieldView'");
    target.myContainerView = Utils.findRequiredView(source, R.id.my_container, "field 'myContainerView'");
    target.opponentsContainerView = Utils.findRequiredView(source, R.id.opponents_container, "field 'opponentsContainerView'");
  }

  @Override
  public void unbind() {
    SpeedGuessPlayersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw at the check above.
    this.target = null;

    // Setting every field to null drops the view references the players view held.
    target.myAvatar = null;
    target.opponentsAvatar = null;
    target.opponentsAvatarAnimation = null;
    target.myName = null;
    target.opponentsName = null;
    target.shieldView = null;
    target.myContainerView = null;
    target.opponentsContainerView = null;
  }
}
