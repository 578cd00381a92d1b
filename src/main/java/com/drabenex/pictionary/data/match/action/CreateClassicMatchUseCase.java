/*
 * Starts a classic match against a chosen opponent through a ClassicMatchDataSource, either by
 * relaying the source's callback to the caller's own Callback or by returning the source's Single.
 * Both paths unbox the opponent id before the source is called.
 */
package com.drabenex.pictionary.data.match.action;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.match.datasource.ClassicMatchDataSource;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

import io.reactivex.Single;

public class CreateClassicMatchUseCase {

    private ClassicMatchDataSource dataSource;

    public CreateClassicMatchUseCase(ClassicMatchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * enemyUser is unboxed first, so a null opponent id throws NullPointerException before the
     * data source is reached; otherwise success and error are passed on to callback unchanged.
     */
    public void createClassicMatchAsync(Long userId, Long enemyUser, Language language, final Callback callback) {
        dataSource.createClassicMatch(userId, enemyUser.longValue(), language, new ClassicMatchDataSource.Callback() {
            @Override
            public void onSuccess(GameMatchDto match) {
                callback.onSuccess(match);
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * The reactive path yields a GameMatchPickDto, not the GameMatchDto that the callback path
     * delivers.
     */
    public Single<GameMatchPickDto> createClassicMatchSingle(Long userId, Long enemyUser, Language language) {
        return dataSource.createClassicMatch(userId, enemyUser.longValue(), language);
    }

    public interface Callback {
        void onSuccess(GameMatchDto match);

        void onError(Exception exception);
    }
}
