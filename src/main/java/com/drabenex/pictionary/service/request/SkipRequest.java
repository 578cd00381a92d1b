/*
 * Request body for a skip, carrying the number of hints used and the game mode; it is also
 * `Serializable`.
 */
package com.drabenex.pictionary.service.request;

import java.io.Serializable;

public class SkipRequest implements Serializable {

    private int hintsUsed;
    private String gameMode;

    public SkipRequest(int hintsUsed, String gameMode) {
        this.hintsUsed = hintsUsed;
        this.gameMode = gameMode;
    }

}
