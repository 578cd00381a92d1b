package com.drabenex.pictionary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.data.categories.CategoriesApi;
import com.drabenex.pictionary.data.categories.api.request.GroupRequest;
import com.drabenex.pictionary.data.categories.api.request.StartTurnBasedRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.CategoryResponse;
import com.drabenex.pictionary.data.categories.api.response.TurnBasedDrawRoundResponse;
import com.drabenex.pictionary.data.categories.api.response.UnlockableCategoryResponse;
import com.drabenex.pictionary.data.configuration.retrofit.ConfigurationService;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.data.configuration.retrofit.RetrofitConfigurationRepository;
import com.drabenex.pictionary.data.network.interceptors.NotificationsInterceptor;
import com.drabenex.pictionary.data.notifications2.NotificationCache;
import com.drabenex.pictionary.data.player.level.PlayerLevelRepository;
import com.drabenex.pictionary.data.player.level.PlayerLevelService;
import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.data.turnbased.service.TurnBasedService;
import com.drabenex.pictionary.domain.levelup.exception.NotEnoughExperienceException;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.levelup.LevelUpTracker;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.CreateMatchRequest;
import com.drabenex.pictionary.service.request.GuessRequest;
import com.drabenex.tools.StoreChannel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import standin.GameServer;

/**
 * The turn-based loop through the app's own HTTP stack (RetrofitServices with its interceptors and
 * the GsonFactory model, pointed at the game-server stand-in by the gameplay_url setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameServerLoopTest.App.class)
public class GameServerLoopTest {

    private static final long ME = 7L;

    /** The game's own application (which names its store channel for the Eter-Agent header) waits. */
    public static class App extends Application implements StoreChannel {
        @Override
        public String getChannel() {
            return "google";
        }
    }

    private GameServer server;
    private LevelUpTracker levelUp;
    private GameService games;
    private final Gson gson = GsonFactory.create().create();

    @Before
    public void setUp() {
        server = GameServer.start();
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
        levelUp = new LevelUpTracker(new NotificationCache());
        RetrofitServices.initialize(RuntimeEnvironment.getApplication(), gson,
                Collections.singletonList(new NotificationsInterceptor(levelUp)));
        games = RetrofitServices.getService(GameService.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void aRoundIsStartedOnlyByTheDrawerThenDrawnAndGuessed() {
        assertEquals("A", new RetrofitConfigurationRepository(() -> RetrofitServices.getService(ConfigurationService.class))
                .find(ME).blockingGet().getAbTestingGroup());
        long match = createMatch();
        CategoriesApi categories = RetrofitServices.getService(CategoriesApi.class);
        CategoryResponse animals = categories.getCategories(ME, "EN", "CLASSIC").blockingGet()
                .getCategories().getAvailableCategories().get(0);
        String word = categories.getMatchCategoriesCard(ME, match, animals.getId(), "CLASSIC").blockingGet().getCard().getWord();

        TurnBasedService rounds = RetrofitServices.getService(TurnBasedService.class);
        TurnBasedDrawRoundResponse round = rounds.startRound(ME, match, new StartTurnBasedRoundRequest("CLASSIC", "EN")).blockingGet();
        assertEquals(word, round.getCard().getWord());
        assertEquals(animals.getId(), round.getCard().getCategory().getId());
        assertTrue(round.getToolBoard() != null);

        assertMapsTo(TransitionNotAllowedException.class, rounds.startRound(GameServer.OPPONENT_ID, match,
                new StartTurnBasedRoundRequest("CLASSIC", "EN")).ignoreElement());

        // the drawing goes out gzip-compressed; the opponent's match then reads as a guess with it
        games.sendDrawing(ME, match, drawing(40)).blockingAwait();
        GameMatchDto seen = games.getMatchInfo(GameServer.OPPONENT_ID, match, "CLASSIC").blockingGet();
        assertTrue(seen instanceof GameMatchGuessDto);
        assertEquals(word, ((GameMatchGuessDto) seen).getWordsToGuess());
        assertEquals(40, ((GameMatchGuessDto) seen).getSketch().getSegmentDtos().size());
        GuessResponseDto answer = games.guess(GameServer.OPPONENT_ID, match, new GuessRequest(word, 0, "CLASSIC")).blockingGet();
        assertEquals(120, answer.getTopBar().getCoins());
        assertEquals(10, answer.getTopBar().getXp());
        assertEquals("CAN_START_ROUND", answer.getMatch().getMatchView());
    }

    @Test
    public void unlockingCategoriesSpendsCoinsUntilCapitalRunsOut() {
        CategoriesApi categories = RetrofitServices.getService(CategoriesApi.class);
        List<UnlockableCategoryResponse> locked = categories.getCategories(ME, "EN", "CLASSIC").blockingGet()
                .getCategories().getUnavailableCategories();
        categories.addCategory(ME, new GroupRequest(locked.get(0).getGroupId())).blockingAwait();
        categories.addCategory(ME, new GroupRequest(locked.get(1).getGroupId())).blockingAwait();
        assertEquals(0, categories.getCategories(ME, "EN", "CLASSIC").blockingGet().getCategories().getUnavailableCategories().size());
        assertMapsTo(NotEnoughCapitalException.class, categories.addCategory(ME, new GroupRequest(locked.get(0).getGroupId())));
    }

    @Test
    public void theLevelUpHeaderFlagsTheTrackerUntilTheLevelUpIsClaimed() {
        long match = createMatch();
        for (int round = 0; round < 10; round++) {
            assertFalse(levelUp.shouldShowLevelUp());
            server.opponentGuesses(match, false);
            server.opponentDraws(match, new JsonObject());
            games.guess(ME, match, new GuessRequest("cat", 0, "CLASSIC")).blockingGet();
        }
        assertTrue(levelUp.shouldShowLevelUp());

        PlayerLevelRepository levels = new PlayerLevelRepository(RetrofitServices.getService(PlayerLevelService.class), Schedulers.trampoline());
        assertEquals(1, levels.getPendingPlayerLevelUp(ME).blockingGet().getRewards().size());
        levels.claimPlayerLevelUp(ME).blockingAwait();
        assertFalse(levelUp.shouldShowLevelUp());
        // Claimed, none waits: the server's 409 + 1020 reads as not enough experience.
        assertTrue(levels.getPendingPlayerLevelUp(ME).ignoreElement().blockingGet() instanceof NotEnoughExperienceException);
    }

    private long createMatch() {
        return games.createMatchV2(ME, new CreateMatchRequest(GameServer.OPPONENT_ID, "CLASSIC", Language.EN)).blockingGet().getMatchId();
    }

    private static DrawingDto drawing(int segments) {
        List<SegmentDto> list = new ArrayList<>();
        for (int i = 0; i < segments; i++) {
            SegmentDto segment = new SegmentDto();
            segment.setIndex(i);
            segment.setColor("000000");
            segment.setCurve("M 0.1000 0.2000 L 0.2000 0.3000 ");
            list.add(segment);
        }
        DrawingDto drawing = new DrawingDto();
        drawing.setCanvasSize(1);
        drawing.setSegmentDtos(list);
        return drawing;
    }

    private static void assertMapsTo(Class<? extends Throwable> expected, Completable call) {
        Throwable mapped = call.onErrorResumeNext(t -> Completable.error(new HttpErrorMapper().mapError(t))).blockingGet();
        assertTrue(String.valueOf(mapped), expected.isInstance(mapped));
    }
}
