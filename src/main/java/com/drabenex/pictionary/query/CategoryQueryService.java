/*
 * Single-method contract that emits one WordRound, or an error, through an RxJava Single. It takes
 * two long values, a MatchType and a selected WordCard.
 */
package com.drabenex.pictionary.query;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.gamemode.MatchType;

import io.reactivex.Single;

public interface CategoryQueryService {

    Single<WordRound> fetchCategories(long id, long matchStatus, MatchType matchType, WordCard selectedCard);

}
