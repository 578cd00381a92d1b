/*
 * Shows the previous rounds of a game, each with the artist's avatar, the category and word, and a
 * header whose text and color give the guess result. It builds on the drawing-loading base, with
 * the presenter acting as drawing listener, and fills in round details in the onBindItem hook
 * before the sketch is loaded. The round state string selects the case: GUESSED gives green,
 * READY_TO_GUESS gives a gray pending header, and any other state gives red. Guessed and
 * not-guessed texts differ by whether the current user or the opponent drew the round, found by
 * comparing user ids.
 */
package com.drabenex.pictionary.adapter;

import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.RoundSketchModel;
import com.drabenex.pictionary.holder.PreviousRoundViewHolder;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.game_status.GameStatusContract;
import com.drabenex.pictionary.utils.StringUtils;

public class PreviousRoundAdapter extends PreviousDrawingAdapter<RoundSketchModel, PreviousRoundViewHolder> {

    private final WalletFacade userSession;

    @Override
    public PreviousRoundViewHolder createItemViewHolder(View view, int viewType) {
        return createPreviousRoundHolder(view, viewType);
    }

    @Override
    public void onBindItem(PreviousRoundViewHolder holder, RoundSketchModel item, int position) {
        bindPreviousRound(holder, item, position);
    }

    @Override public int getLayoutResId() {
        return R.layout.adapter_item_round;
    }

    public PreviousRoundAdapter(GameStatusContract.Presenter presenter, WalletFacade userSession,
        BitmapDiskCache drawingCache) {
        // The presenter is passed to the base class as its DrawingListener, so drawing requests
        // from binding go to it.
        super(presenter, drawingCache);
        this.userSession = userSession;
    }

    public PreviousRoundViewHolder createPreviousRoundHolder(View view, int viewType) {
        return new PreviousRoundViewHolder(view);
    }

    public void bindPreviousRound(PreviousRoundViewHolder previousRoundView, RoundSketchModel item, int position) {
        // getItem(position) returns the same row as item during a normal bind.
        bindAvatarAndArtist(previousRoundView, getItem(position));
        // Builds the label from the capitalized category, ": ", and the word to draw in upper
        // case.
        previousRoundView.mWordAndCategory.setText(StringUtils.capitalize(item.getRound().getCard().getCategoryName())
            + ": " + item.getRound().getCard().getWordToDraw().toUpperCase());
        // The guessed state is checked first, and each state leads to exactly one header text and
        // color.
        if (isGuessed(item)) {
            previousRoundView.mGuessed.setText(getGuessedStatusText(item));
            previousRoundView.setHeaderColor(previousRoundView.itemView.getContext(), R.color.green_3);
        } else if (isReadyToGuess(item)) {
            previousRoundView.mGuessed.setText(R.string.pending);
            previousRoundView.setHeaderColor(previousRoundView.itemView.getContext(), R.color.gray_2);
        } else {
            previousRoundView.mGuessed.setText(getNotGuessedStatusText(item));
            previousRoundView.setHeaderColor(previousRoundView.itemView.getContext(), R.color.red);
        }
    }

    private boolean isReadyToGuess(RoundSketchModel item) {
        // Putting the literal first keeps a null state from throwing; a null state falls through
        // to the red branch.
        return "READY_TO_GUESS".equalsIgnoreCase(item.getRoundState2());
    }

    private boolean isGuessed(RoundSketchModel item) {
        return "GUESSED".equalsIgnoreCase(item.getRoundState2());
    }

    private void bindAvatarAndArtist(PreviousRoundViewHolder previousRoundView, RoundSketchModel roundSketchView) {
        previousRoundView.mAvatarView.showUser(roundSketchView.getGameContext());
        previousRoundView.mArtist
            .setText(previousRoundView.itemView.getContext().getString(
                R.string.drawing_of_username, roundSketchView.getGameContext().getName()));
    }

    private int getGuessedStatusText(RoundSketchModel item) {
        return isOpponentsDrawing(item) ? R.string.status_guessed : R.string.status_guessed_opponent;
    }

    private boolean isOpponentsDrawing(RoundSketchModel item) {
        // The drawing is the opponent's when the artist's id differs from the current user's id.
        return userSession.getUserId() != item.getGameContext().getId();
    }

    private int getNotGuessedStatusText(RoundSketchModel item) {
        return isOpponentsDrawing(item) ? R.string.status_not_guessed : R.string.status_not_guessed_opponent;
    }
}
