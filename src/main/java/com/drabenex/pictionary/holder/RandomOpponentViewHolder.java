/*
 * Fixed random-choice row in the opponent list. bind ignores the player and shows the
 * random_button text, and a tap clears the selection instead of choosing a player.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.OpponentsAdapter;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;

public class RandomOpponentViewHolder extends UserViewHolder {

    @BindView(R.id.adapter_random_opponent_username)
    protected TextView username;

    public RandomOpponentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerPopulable populable){
        // populable is never read, so this row looks the same whatever is passed in.
        username.setText(R.string.random_button);
    }

    @Override
    public void setClickHandler(OpponentsAdapter.OpponentSelectionListener clickHandler) {
        itemView.setOnClickListener(view -> clickHandler.onSelectionCleared());
    }
}
