/*
 * One page of ended rounds as sent by the server, together with the page size and a cursor for the
 * next search.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.model.drabenex.RoundDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PaginatedRoundsDto implements Serializable {

    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("cursor_of_next_search")
    private int cursor;
    @SerializedName("ended_rounds")
    private List<RoundDto> endedRounds;

    public PaginatedRoundsDto() {
    }

    public List<RoundDto> getEndedRounds() {
        // A missing list becomes a new empty LinkedList on each call, so items added to it are not
        // kept.
        return endedRounds != null ? endedRounds : new LinkedList<RoundDto>();
    }

}
