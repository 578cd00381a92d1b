/*
 * Groups the user's matches into those awaiting the user's turn, those awaiting the opponent's and
 * the finished ones. Instances can copy themselves list by list and report whether all three
 * groups are empty.
 */
package com.drabenex.pictionary.model.drabenex;

import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess,UnusedDeclaration")
public class UserMatchesDto {

    @SerializedName("matches_in_my_turn")
    private List<PreviewMatchDto> matchesInMyTurn;

    @SerializedName("matches_in_their_turn")
    private List<PreviewMatchDto> matchesInTheirTurn;

    @SerializedName("matches_finished")
    private List<PreviewMatchDto> matchesFinished;

    /**
     * Starts with empty lists so isEmpty and the copy constructor always have lists to read when
     * this constructor is used.
     */
    public UserMatchesDto() {
        this.matchesInMyTurn = new ArrayList<>();
        this.matchesInTheirTurn = new ArrayList<>();
        this.matchesFinished = new ArrayList<>();
    }

    /**
     * Each list is copied into a new ArrayList, while the match objects inside are shared with the
     * donor.
     */
    public UserMatchesDto(UserMatchesDto donor){
        this.matchesInMyTurn = new ArrayList<>(donor.getMatchesInMyTurn());
        this.matchesInTheirTurn = new ArrayList<>(donor.getMatchesInTheirTurn());
        this.matchesFinished = new ArrayList<>(donor.getMatchesFinished());
    }

    /**
     * Getters return the live lists, so changes made through them alter this object.
     */
    public List<PreviewMatchDto> getMatchesInMyTurn() {
        return matchesInMyTurn;
    }

    public List<PreviewMatchDto> getMatchesInTheirTurn() {
        return matchesInTheirTurn;
    }

    public List<PreviewMatchDto> getMatchesFinished() {
        return matchesFinished;
    }

    public UserMatchesDto copy() {
        return new UserMatchesDto(this);
    }

    /**
     * True only when all three lists are empty.
     */
    public boolean isEmpty() {
        return matchesInMyTurn.isEmpty() &&
                matchesInTheirTurn.isEmpty() &&
                matchesFinished.isEmpty();
    }
}
