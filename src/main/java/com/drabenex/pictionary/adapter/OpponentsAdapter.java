/*
 * Shows selectable opponents, choosing a row type from the player's class, and tracks which row
 * carries the selection marker. The listener passed in is wrapped so each holder click first
 * updates the selection here and then reaches the caller. selectedIndex holds a row index,
 * NONE_SELECTED, or SELECTED_ALL; SELECTED_ALL marks every random-opponent row instead of one row.
 * Each selection change notifies the affected rows and row 0 so their markers are redrawn.
 */
package com.drabenex.pictionary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.UnknownPlayer;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.player.DefaultPlayer;
import com.drabenex.pictionary.holder.OpponentViewHolder;
import com.drabenex.pictionary.holder.RandomOpponentViewHolder;
import com.drabenex.pictionary.holder.UserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OpponentsAdapter extends RecyclerView.Adapter {

    /**
     * Starting and cleared state: no single row is chosen, so random-opponent rows show the
     * marker.
     */
    private static final int SELECTED_ALL = -2;
    private int selectedIndex = SELECTED_ALL;
    /**
     * Reached when selectOpponent gets a player not in the list, because indexOf returns -1; then
     * no row shows a marker.
     */
    private static final int NONE_SELECTED = -1;

    private static final class ViewType {
        static final int RANDOM_OPPONENT = 1;
        static final int OPPONENT = 2;
        static final int DEFAULT_OPPONENT = 3;
    }

    private List<PlayerPopulable> opponents = new ArrayList<>();

    private OpponentSelectionListener selectionListener;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createUserViewHolder only returns UserViewHolder instances.
        bindOpponent((UserViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public OpponentsAdapter(final OpponentSelectionListener selectionListener) {
        // The wrapper updates this adapter's selection before the caller's listener runs, so the
        // markers are already refreshed when the caller reacts.
        this.selectionListener = new OpponentSelectionListener() {
            @Override
            public void onOpponentSelected(PlayerPopulable basicPlayer) {
                selectOpponent(basicPlayer);
                selectionListener.onOpponentSelected(basicPlayer);
            }

            @Override
            public void onSelectionCleared() {
                clearSelection();
                selectionListener.onSelectionCleared();
            }
        };
    }

    @Override public int getItemViewType(int position) {
        // UnknownPlayer maps to the random type, DefaultPlayer to its own type, and any other
        // player to the plain opponent type.
        BasicUser opponent = opponents.get(position);
        if (opponent instanceof UnknownPlayer) {
            return ViewType.RANDOM_OPPONENT;
        } else if (opponent instanceof DefaultPlayer) {
            return ViewType.DEFAULT_OPPONENT;
        } else {
            return ViewType.OPPONENT;
        }
    }

    @Override public int getItemCount() {
        return opponents.size();
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The DEFAULT_OPPONENT and OPPONENT types share the adapter_opponent layout; only random
        // rows inflate a different one.
        if (viewType == ViewType.RANDOM_OPPONENT) {
            return createRandomOpponentViewHolder(parent, inflater);
        } else {
            return createOpponentViewHolder(parent, inflater);
        }
    }

    private UserViewHolder createOpponentViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View opponentView = inflater.inflate(R.layout.adapter_opponent, parent, false);
        return new OpponentViewHolder(opponentView);
    }

    private UserViewHolder createRandomOpponentViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View opponentView = inflater.inflate(R.layout.adapter_random_opponent, parent, false);
        return new RandomOpponentViewHolder(opponentView);
    }

    public void bindOpponent(UserViewHolder holder, int position) {
        holder.bind(opponents.get(position));
        // Every holder gets the same wrapped listener, so clicks from any row go through the
        // selection update.
        holder.setClickHandler(selectionListener);

        if (isSelected(position)) {
            holder.showSelectMarker();
        } else {
            holder.hideSelectMarker();
        }
    }

    private boolean isSelected(int position) {
        if (selectedIndex == NONE_SELECTED) {
            return false;
        } else if (selectedIndex == SELECTED_ALL) {
            // For example, with SELECTED_ALL and rows [random, opponent], row 0 shows the marker
            // and row 1 does not.
            return getItemViewType(position) == ViewType.RANDOM_OPPONENT;
        } else {
            return position == selectedIndex;
        }
    }

    public void clearOpponents() {
        opponents.clear();
        // Redraws everything; selectedIndex keeps its value.
        notifyDataSetChanged();
    }

    public void addOpponents(List<PlayerPopulable> opponents) {
        int itemCount = this.opponents.size();
        // Appending at the old size lets the notified range begin at the first new row, for
        // example (4, 2) when 2 are added to 4.
        this.opponents.addAll(itemCount, opponents);
        notifyItemRangeInserted(itemCount, opponents.size());
    }

    public void clearSelection() {
        int oldIndex = selectedIndex;
        // Clearing returns to SELECTED_ALL, not NONE_SELECTED.
        selectedIndex = SELECTED_ALL;
        // refreshItem ignores negative values, so a previous SELECTED_ALL or NONE_SELECTED state
        // triggers no extra refresh.
        refreshItem(oldIndex);
        // Row 0 is refreshed as well, so a random-opponent row there updates its SELECTED_ALL
        // marker.
        notifyItemChanged(0);
    }

    public void selectOpponent(PlayerPopulable basicPlayer) {
        // indexOf compares with equals and gives -1, equal to NONE_SELECTED, when the player is
        // absent.
        int index = opponents.indexOf(basicPlayer );
        int oldIndex = selectedIndex;
        selectedIndex = index;
        // Moving the selection from row 2 to row 4 notifies rows 4, 2 and 0.
        refreshItem(selectedIndex);
        refreshItem(oldIndex);
        notifyItemChanged(0);
    }

    private void refreshItem(int index) {
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public interface OpponentSelectionListener {
        void onSelectionCleared();
        void onOpponentSelected(PlayerPopulable basicPlayer);
    }
}
