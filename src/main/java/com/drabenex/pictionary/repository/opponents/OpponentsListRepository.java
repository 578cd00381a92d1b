package com.drabenex.pictionary.repository.opponents;

import com.drabenex.pictionary.model.OpponentsListDto;

import io.b.b_2;
import io.b.u;

/**
 * Opponent lists looked up by a letter and an offset or cursor.
 */
public interface OpponentsListRepository {
    u<OpponentsListDto> get(String letter, int offset);
    u<OpponentsListDto> getExpired(String letter, int offset);
    b_2 update(OpponentsListDto opponentsDto, String letter, int cursor);
}
