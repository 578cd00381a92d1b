/*
 * Declares the match-creation backend used by the match use cases, with a callback form and a
 * Single form for a chosen opponent and a Single form for a random one.
 */
package com.drabenex.pictionary.data.match.datasource;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

import io.reactivex.Single;

public interface ClassicMatchDataSource {

    void createClassicMatch(Long userId, long enemyUserId, Language language, final Callback callback);

    /**
     * Takes the same arguments as the callback form, but emits a GameMatchPickDto rather than a
     * GameMatchDto.
     */
    Single<GameMatchPickDto> createClassicMatch(Long userId, long enemyUserId, Language language);

    Single<GameMatchDto> createRandomMatch(Long userId, Language language);

    interface Callback {
        void onSuccess(GameMatchDto match);

        void onError(Exception exception);
    }

}
