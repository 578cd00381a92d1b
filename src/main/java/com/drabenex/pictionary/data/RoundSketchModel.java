/*
 * Wraps a round and the user passed in so the round's sketch can be served through DrawingHolder.
 * The drawing is read from the round once, at construction; setDrawing then replaces only this
 * holder's reference, leaving the round untouched, and getId follows whichever drawing is current.
 */
package com.drabenex.pictionary.data;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.model.drabenex.RoundDto;
import com.drabenex.pictionary.repository.drawing.DrawingHolder;

public class RoundSketchModel implements DrawingHolder {

    private BasicUser gameContext;
    private RoundDto round;
    private DrawingDto drawing;

    public RoundSketchModel(BasicUser players, RoundDto round) {
        this.gameContext = players;
        this.round = round;
        this.drawing = round.getSketch();
    }

    public BasicUser getGameContext() {
        return gameContext;
    }

    public RoundDto getRound() {
        return round;
    }

    public String getRoundState2() {
        return getRound().getRoundState();
    }

    @Override
    public Long getId() {
        // Throws NullPointerException when the round had no sketch and no drawing has been set
        // since.
        return drawing.getId();
    }

    @Override
    public DrawingDto getDrawing() {
        return drawing;
    }

    @Override
    public void setDrawing(DrawingDto drawing) {
        this.drawing = drawing;
    }


}
