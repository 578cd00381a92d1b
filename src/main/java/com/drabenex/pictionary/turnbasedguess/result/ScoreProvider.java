package com.drabenex.pictionary.turnbasedguess.result;

import com.drabenex.pictionary.model.drabenex.RoundDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.WalletFacade;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Loads a match and turns its ended rounds into word results: each round's guesser answered right
 * when the round was guessed, the other player has no answer for that word.
 */
public class ScoreProvider {

    private final GameService gameService;
    private final WalletFacade session;

    public ScoreProvider(GameService gameService, WalletFacade session) {
        this.gameService = gameService;
        this.session = session;
    }

    public Single<GameMatchDto> getMatch(long matchId) {
        return gameService.getMatchInfo(session.getUserId(), matchId, null);
    }

    public List<WordResult> getResults(GameMatchDto match) {
        List<WordResult> results = new ArrayList<>();
        if (match instanceof GameMatchHistoryDto) {
            for (RoundDto round : ((GameMatchHistoryDto) match).getEndedRounds()) {
                Answer answer = "GUESSED".equalsIgnoreCase(round.getRoundState()) ? Answer.CORRECT : Answer.INCORRECT;
                boolean mine = round.getGuesserId() == session.getUserId();
                // The rounds carry no answer time.
                results.add(new WordResult(round.getCard().getWordToDraw(), mine ? answer : Answer.NONE,
                        mine ? Answer.NONE : answer, 0, 0));
            }
        }
        return results;
    }

    public static int countCorrect(List<WordResult> results, boolean mine) {
        int correct = 0;
        for (WordResult result : results) {
            if ((mine ? result.getMyAnswer() : result.getOpponentAnswer()).isCorrect()) {
                correct++;
            }
        }
        return correct;
    }
}
