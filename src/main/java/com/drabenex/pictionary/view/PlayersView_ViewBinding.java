/*
 * Assigns PlayersView's two avatar fields and the opponent-name field from the inflated view,
 * checking each for id and type, and clears all three on unbind.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class PlayersView_ViewBinding implements Unbinder {
  private PlayersView target;

  public PlayersView_ViewBinding(PlayersView target, View source) {
    this.target = target;

    target.mSelfImage = Utils.findRequiredViewAsType(source, R.id.players_self_image, "field 'mSelfImage'", PlayerAvatarView.class);
    target.mOtherImage = Utils.findRequiredViewAsType(source, R.id.players_other_image, "field 'mOtherImage'", PlayerAvatarView.class);
    // mOtherName has package access rather than protected, and this class can still set it because
    // it shares the package.
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.players_other_name, "field 'mOtherName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayersView target = this.target;
    // Unbinding twice throws IllegalStateException, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfImage = null;
    target.mOtherImage = null;
    target.mOtherName = null;
  }
}
