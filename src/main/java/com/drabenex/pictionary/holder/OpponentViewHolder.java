/*
 * Opponent row. bind stores the player and shows its grey avatar and display name. The click
 * handler reports that stored player, so rebinding changes what the next tap reports without
 * resetting the handler.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.OpponentsAdapter;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.view.PlayerAvatarView;

public class OpponentViewHolder extends UserViewHolder {

    @BindView(R.id.adapter_opponent_image)
    public PlayerAvatarView image;

    @BindView(R.id.adapter_opponent_username)
    public TextView username;

    private PlayerPopulable populable;

    public OpponentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerPopulable populable){
        this.populable = populable;
        // Every populable bound here must also be a BasicUser, or this cast throws
        // ClassCastException.
        setAvatar((BasicUser) populable);
        setUsername(populable.getDisplayName());
    }

    private void setAvatar(BasicUser basicUser) {
        image.showGreyAvatar(basicUser);
    }

    private void setUsername(String displayName) {
        username.setText(displayName);
    }

    @Override
    public void setClickHandler(OpponentsAdapter.OpponentSelectionListener clickHandler) {
        // The lambda reads the populable field when tapped, not when set, so it reports the player
        // from the latest bind.
        itemView.setOnClickListener(view -> clickHandler.onOpponentSelected(populable));
    }
}
