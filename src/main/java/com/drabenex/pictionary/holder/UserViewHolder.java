/*
 * Base for opponent-list rows. It holds the select marker toggled by showSelectMarker and
 * hideSelectMarker, and leaves binding a player and wiring taps to subclasses. Its constructor
 * binds nothing, so subclasses call ButterKnife.bind.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.OpponentsAdapter;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;

public abstract class UserViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.select_marker)
    protected View selectMarker;

    public UserViewHolder(View view) {
        super(view);
    }

    public void showSelectMarker() {
        selectMarker.setVisibility(View.VISIBLE);
    }

    public void hideSelectMarker() {
        // INVISIBLE keeps the marker's space, so the row layout does not shift.
        selectMarker.setVisibility(View.INVISIBLE);
    }

    public abstract void bind(PlayerPopulable populable);

    public abstract void setClickHandler(OpponentsAdapter.OpponentSelectionListener clickHandler);
}
