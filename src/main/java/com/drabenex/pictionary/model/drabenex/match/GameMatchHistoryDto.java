/*
 * Match DTO that adds one page of ended rounds for showing a match's history.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.model.drabenex.RoundDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GameMatchHistoryDto extends GameMatchDto implements Serializable {

    @SerializedName("paginated_ended_rounds")
    private PaginatedRoundsDto paginatedRoundsDto;

    public GameMatchHistoryDto() {
    }

    public List<RoundDto> getEndedRounds() {
        // paginatedRoundsDto must be non-null. A null round list becomes a new empty LinkedList.
        List<RoundDto> roundDtos = paginatedRoundsDto.getEndedRounds();
        return roundDtos == null ? new LinkedList<RoundDto>() : roundDtos;
    }

}
