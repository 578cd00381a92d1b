/*
 * Requests a match with no chosen opponent by forwarding the user id and language to
 * ClassicMatchDataSource.createRandomMatch.
 */
package com.drabenex.pictionary.data.match.action;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.match.datasource.ClassicMatchDataSource;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;

import io.reactivex.Single;

public class CreateRandomMatchUseCase {

    private ClassicMatchDataSource dataSource;

    public CreateRandomMatchUseCase(ClassicMatchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Single<GameMatchDto> createRandomMatch(Long userId, Language language) {
        // The Single is returned as the source built it, so its errors and timing come straight
        // from the data source.
        return dataSource.createRandomMatch(userId, language);
    }
}
