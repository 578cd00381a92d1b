package com.drabenex.pictionary.turnbasedguess;

import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.storage.LanguageSettings;

import io.reactivex.Single;

/**
 * Creates a match against a random opponent in the selected language.
 */
public class CreateMatchAction {

    private final LanguageSettings languageSettings;
    private final GameService gameService;

    public CreateMatchAction(LanguageSettings languageSettings, GameService gameService) {
        this.languageSettings = languageSettings;
        this.gameService = gameService;
    }

    public Single<GameMatchDto> execute(long userId) {
        return new RemoteMatchService(gameService).createRandomMatch(userId, languageSettings.getSelectedLanguage());
    }
}
