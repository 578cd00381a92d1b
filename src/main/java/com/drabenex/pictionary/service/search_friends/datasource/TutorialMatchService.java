/*
 * MatchDataSource that serves the tutorial. A tutorial match request is answered synchronously
 * with the canned match built by TutorialService. The random and classic creation paths never
 * deliver a result.
 */
package com.drabenex.pictionary.service.search_friends.datasource;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.core.match.datasource.MatchDataSource;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.service.tutorial.TutorialService;

import io.reactivex.Single;

public class TutorialMatchService implements MatchDataSource {


    private TutorialService tutorialService;

    public TutorialMatchService(TutorialService tutorialService) {
        this.tutorialService = tutorialService;
    }

    @Override
    public Single<GameMatchDto> createRandomMatch(Long length, Language language) {
        // Single.never() neither emits nor errors, so a subscriber waits without ever getting a
        // result.
        return Single.never();
    }

    @Override
    public void createClassicMatch(Long userId, long timeLimitHours, Language language,
                                   MatchDataSource.MatchCallback callback) {

    }

    @Override
    public void createTutorialMatch(Language language, MatchDataSource.MatchCallback callback) {
        // The callback runs on the caller's thread. Because onSuccess sits inside the try, an
        // exception thrown by the callback itself is also reported through onError.
        try {
            callback.onSuccess(tutorialService.getMatch(language));
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
