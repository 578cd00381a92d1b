/*
 * Holds a user's matches in three Gson-mapped lists: those waiting on the user, those waiting on
 * the opponent, and finished ones. copy gives a caller its own lists to change without touching
 * this instance. isEmpty tells whether all three lists are empty.
 */
package com.drabenex.pictionary.model.drabenex;

import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserMatches {


    @SerializedName("matches_in_my_turn")
    private List<PreviewMatchDto> matchesInMyTurn;

    @SerializedName("matches_in_their_turn")
    private List<PreviewMatchDto> matchesInTheirTurn;

    @SerializedName("matches_finished")
    private List<PreviewMatchDto> matchesFinished;

    /**
     * Gson uses this no-argument constructor, so a list whose key is absent from the JSON stays
     * empty instead of null.
     */
    public UserMatches() {
        matchesInMyTurn = new ArrayList<>();
        matchesInTheirTurn = new ArrayList<>();
        matchesFinished = new ArrayList<>();
    }


    /**
     * Copies the lists but not the PreviewMatchDto objects in them. The source's three lists must
     * be non-null.
     */
    public UserMatches(UserMatches matches) {
        this.matchesInMyTurn = new ArrayList<>(matches.getMatchesInMyTurn());
        this.matchesInTheirTurn = new ArrayList<>(matches.getMatchesInTheirTurn());
        this.matchesFinished = new ArrayList<>(matches.getMatchesFinished());
    }

    public List<PreviewMatchDto> getMatchesInMyTurn() {
        return matchesInMyTurn;
    }

    public List<PreviewMatchDto> getMatchesInTheirTurn() {
        return matchesInTheirTurn;
    }

    public List<PreviewMatchDto> getMatchesFinished() {
        return matchesFinished;
    }

    public UserMatches copy() {
        return new UserMatches(this);
    }

    /**
     * True only when every one of the three lists is empty.
     */
    public boolean isEmpty() {
        return matchesInMyTurn.isEmpty() && matchesInTheirTurn.isEmpty() && matchesFinished.isEmpty();
    }
}
