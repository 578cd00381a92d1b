/*
 * Fills the six view fields of a TurnBasedVersusView from its inflated layout and clears them
 * again on unbind. The target is kept so that unbind knows which view to clear, and a second
 * unbind throws.
 */
package com.drabenex.pictionary.ui.category.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class TurnBasedVersusView_ViewBinding implements Unbinder {
    private TurnBasedVersusView target;

    public TurnBasedVersusView_ViewBinding(TurnBasedVersusView target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of the wrong type throws, and the
        // message names the field.
        target.playerOneAvatarView = Utils.findRequiredViewAsType(source, R.id.player_one_view, "field 'playerOneAvatarView'", PlayerAvatarView.class);
        target.playerTwoAvatarView = Utils.findRequiredViewAsType(source, R.id.player_two_view, "field 'playerTwoAvatarView'", PlayerAvatarView.class);
        target.playerOneNameView = Utils.findRequiredViewAsType(source, R.id.player_one_name_view, "field 'playerOneNameView'", TextView.class);
        target.playerTwoNameView = Utils.findRequiredViewAsType(source, R.id.player_two_name_view, "field 'playerTwoNameView'", TextView.class);
        target.playerContainer = Utils.findRequiredView(source, R.id.player_container, "field 'playerContainer'");
        target.shieldView = Utils.findRequiredView(source, R.id.shield_turn_based, "field 'shieldView'");
    }

    @Override
    public void unbind() {
        TurnBasedVersusView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the exception above.
        this.target = null;

        target.playerOneAvatarView = null;
        target.playerTwoAvatarView = null;
        target.playerOneNameView = null;
        target.playerTwoNameView = null;
        target.playerContainer = null;
        target.shieldView = null;
    }
}
