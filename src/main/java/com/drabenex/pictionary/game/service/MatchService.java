/*
 * Declares two ways to get match data. loadMatch reports a GameResult for a SpeedGuessMatch
 * through the nested Callback, while fetchMatch returns an RxJava Single of MatchDrawings for a
 * language code.
 */
package com.drabenex.pictionary.game.service;

import com.drabenex.pictionary.game.results.GameResult;
import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.language.LanguageCode;

import io.reactivex.Single;

public interface MatchService
{
    void loadMatch(SpeedGuessMatch match, Callback<GameResult> callback);

    Single<MatchDrawings> fetchMatch(LanguageCode languageCode);

    public interface Callback<T>
    {
        void onSuccess(T value);

        void onError(Exception exception);
    }
}
