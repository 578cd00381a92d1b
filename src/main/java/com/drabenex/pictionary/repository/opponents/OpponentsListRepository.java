/*
 * Contract for opponent lists keyed by a letter and an offset. It offers a normal read, a read of
 * expired data, and a write under the same keys.
 */
package com.drabenex.pictionary.repository.opponents;

import com.drabenex.pictionary.model.OpponentsListDto;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface OpponentsListRepository {
    Single<OpponentsListDto> get(String letter, int offset);
    Single<OpponentsListDto> getExpired(String letter, int offset);
    Completable update(OpponentsListDto opponentsDto, String letter, int cursor);
}
