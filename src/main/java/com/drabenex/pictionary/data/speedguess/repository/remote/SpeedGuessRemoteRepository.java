/*
 * Talks to the speed-guess API through SpeedGuessService. fetchMatch posts a create-match request
 * for the given language and maps the response to MatchDrawings, while loadMatch builds the finish
 * request from the played match, sends it asynchronously and reports the GameResult or an error
 * through the callback. The id passed to the constructor fills the userId path segment of both
 * calls.
 */
package com.drabenex.pictionary.data.speedguess.repository.remote;

import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessCreateMatchResponse;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchRequest;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchResponse;
import com.drabenex.pictionary.data.speedguess.repository.SpeedGuessService;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.results.GameResult;
import com.drabenex.pictionary.game.service.MatchService;

import retrofit2.Response;

import io.reactivex.Single;

public class SpeedGuessRemoteRepository implements MatchService {

    private final long matchId;
    private final SpeedGuessService service;

    public SpeedGuessRemoteRepository(long matchId, SpeedGuessService service) {
        this.matchId = matchId;
        this.service = service;
    }

    @Override
    public Single<MatchDrawings> fetchMatch(LanguageCode languageCode) {
        // languageCode.getCode() becomes the language query parameter, and because conversion runs
        // inside map, a toModel failure arrives as the Single's error.
        return service.createMatch(matchId, languageCode.getCode()).map(SpeedGuessCreateMatchResponse::toModel);
    }

    @Override
    public void loadMatch(SpeedGuessMatch match, MatchService.Callback<GameResult> callback) {
        SpeedGuessFinishMatchRequest request = new SpeedGuessFinishMatchRequest(match);
        // With enqueue, Retrofit sends the call in the background and delivers onResponse or
        // onFailure later, so loadMatch returns before the result is known.
        service.finishMatch(matchId, match.getId(), request).enqueue(new retrofit2.Callback<SpeedGuessFinishMatchResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SpeedGuessFinishMatchResponse> call, Response<SpeedGuessFinishMatchResponse> response) {
                // When isSuccessful() is false, the call is reported as a failure with a RuntimeException.
                if (response.isSuccessful()) {
                    // If conversion throws, onError is invoked instead of onSuccess.
                    GameResult result;
                    try {
                        // A null body on a successful response throws NullPointerException here,
                        // and it takes the same failure path.
                        result = response.body().toModel();
                    } catch (Exception e) {
                        onFailure(call, e);
                        return;
                    }
                    callback.onSuccess(result);
                } else {
                    onFailure(call, new RuntimeException("Response not successfull"));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SpeedGuessFinishMatchResponse> call, Throwable t) {
                // Every failure, whether from the network, the status check or conversion, is
                // wrapped in a new Exception, so callers see the original throwable only as its
                // cause.
                callback.onError(new Exception(t));
            }
        });
    }
}
