/*
 * Passes a turn-based round request straight to CategoryQueryService and returns its Single
 * unchanged.
 */
package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.query.CategoryQueryService;
import com.drabenex.pictionary.gamemode.MatchType;
import com.drabenex.pictionary.data.time.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

/**
 * Builds a WordRound for a match through CategoryQueryService.fetchCategories. It forwards
 * matchId, gameMode and the card along with loggedUserFinder.getUserId().
 */
public final class GetTurnBasedWordCardUseCase {
   /**
    * Used only for getUserId(), read once for each call.
    */
   private final TimeProvider loggedUserFinder;
   private final CategoryQueryService turnBasedRepository;

   public final Single<WordRound> getTurnBasedWordCard(long matchId, MatchType gameMode, WordCard wordCard) {
      Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
      Intrinsics.checkParameterIsNotNull(wordCard, "wordCard");
      // The argument order matters: user id, match id, game mode, then the card. The user id is
      // read now, not on subscription.
      return this.turnBasedRepository.fetchCategories(this.loggedUserFinder.getUserId(), matchId, gameMode, wordCard);
   }

   /**
    * Both collaborators are checked for null before being stored.
    */
   public GetTurnBasedWordCardUseCase(TimeProvider loggedUserFinder, CategoryQueryService turnBasedRepository) {
      Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
      Intrinsics.checkParameterIsNotNull(turnBasedRepository, "turnBasedRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.turnBasedRepository = turnBasedRepository;
   }
}
