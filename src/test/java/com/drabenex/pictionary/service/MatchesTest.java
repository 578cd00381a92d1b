package com.drabenex.pictionary.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.service.search_friends.datasource.exception.RandomMatchNotAllowedException;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/**
 * Matches as the new-game screens create them and the dashboard opens them, in the started
 * application against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void aMatchOpensAsItsTurnSaysAndASecondRandomMatchIsNotAllowed() {
        RemoteMatchService matches = new RemoteMatchService(ServiceLocator.getGameService());
        GameMatchPickDto created = new CreateClassicMatchUseCase(matches)
                .createClassicMatchSingle(ME, GameServer.OPPONENT_ID, Language.EN).blockingGet();
        long id = created.getMatchId();
        assertTrue(open(id) instanceof GameMatchPickDto);

        server.opponentGuesses(id, false);
        server.opponentDraws(id, new JsonObject());
        assertTrue(open(id) instanceof GameMatchGuessDto);

        CreateRandomMatchUseCase random = new CreateRandomMatchUseCase(matches);
        assertTrue(random.createRandomMatch(ME, Language.EN).blockingGet() != null);
        try {
            random.createRandomMatch(ME, Language.EN).blockingGet();
            fail("a second random match while one is open");
        } catch (RandomMatchNotAllowedException expected) {
            // the dashboard answers with its not-allowed dialog
        }
    }

    private static GameMatchDto open(long id) {
        return ServiceLocator.getGameService().getMatchInfo(ME, id, "CLASSIC").blockingGet();
    }
}
