/*
 * Gson-mapped page of opponents plus the cursor for the next search, exposing the opponents as
 * PlayerPopulable.
 */
package com.drabenex.pictionary.model;

import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpponentsListDto {

    @SerializedName("opponents")
    private List<OpponentDto> opponents;

    @SerializedName("cursor_of_next_search")
    private int cursor;

    private List<PlayerPopulable> populables;

    /**
     * Built once from the deserialized opponents and cached, so later calls return the same list;
     * a null opponents list at that point makes addAll throw NullPointerException.
     */
    public List<PlayerPopulable> getOpponents() {
        if(populables == null){
            populables = new ArrayList<>();
            populables.addAll(opponents);
        }
        return populables;
    }

    /**
     * Replaces the cached list, after which the deserialized opponents are no longer read.
     */
    public void setOpponents(List<PlayerPopulable> opponents){
        populables = opponents;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
}
