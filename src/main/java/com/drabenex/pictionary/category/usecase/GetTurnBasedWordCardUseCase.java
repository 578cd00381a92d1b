package com.drabenex.pictionary.category.usecase;

import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.query.CategoryQueryService;
import com.drabenex.pictionary.gamemode.MatchType;
import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.u;

/**
 * Builds a WordRound for a match through CategoryQueryService.fetchCategories. It forwards
 * matchId, gameMode and the card along with loggedUserFinder.getRemainingTime().
 */
public final class GetTurnBasedWordCardUseCase {
   private final TimeProvider loggedUserFinder;
   private final CategoryQueryService turnBasedRepository;

   public final u<WordRound> getTurnBasedWordCard(long matchId, MatchType gameMode, WordCard wordCard) {
      j_2.b(gameMode, "gameMode");
      j_2.b(wordCard, "wordCard");
      return this.turnBasedRepository.fetchCategories(this.loggedUserFinder.getRemainingTime(), matchId, gameMode, wordCard);
   }

   public GetTurnBasedWordCardUseCase(TimeProvider loggedUserFinder, CategoryQueryService turnBasedRepository) {
      j_2.b(loggedUserFinder, "loggedUserFinder");
      j_2.b(turnBasedRepository, "turnBasedRepository");
      this.loggedUserFinder = loggedUserFinder;
      this.turnBasedRepository = turnBasedRepository;
   }
}
