package com.drabenex.pictionary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.activity.DashboardTabsActivity_;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.service.search_friends.datasource.exception.RandomMatchNotAllowedException;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.rn_profile.RNProfileActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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

    @Test
    public void aGamesDeepLinkOpensItsMatchAndAUserProfileLinkTheProfile() throws InterruptedException {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO me = new UserDTO(ME);
        me.setUsername("me");
        app.getUserSessionManager().loginPlayer(me, 30, "sid=7");
        long id = new CreateClassicMatchUseCase(new RemoteMatchService(ServiceLocator.getGameService()))
                .createClassicMatchSingle(ME, GameServer.OPPONENT_ID, Language.EN).blockingGet().getMatchId();

        // the loading dialog spins while the match loads: frames run only as the test's clock moves
        ShadowChoreographer.setPaused(true);
        ActivityController<DashboardTabsActivity_> dashboard = Robolectric.buildActivity(DashboardTabsActivity_.class,
                DashboardTabsActivity.createIntent(app).setData(Uri.parse("pictionary://games/" + id))).setup();
        Intent match = waitFor(dashboard.get(), CategorySelectionActivity.class.getName());
        assertEquals(Long.valueOf(id), ((GameMatchPickDto) match.getSerializableExtra("match")).getMatchId());

        dashboard.pause().newIntent(DashboardTabsActivity.createIntent(app).setData(Uri.parse("pictionary://user_profile/2"))).resume();
        assertTrue(waitFor(dashboard.get(), RNProfileActivity.class.getName()) != null);
    }

    /** The next screen of that class the activity starts, within 10 s. */
    private static Intent waitFor(Activity activity, String screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(5);
        }
        fail(screen + " was not opened");
        return null;
    }

    private static GameMatchDto open(long id) {
        return ServiceLocator.getGameService().getMatchInfo(ME, id, "CLASSIC").blockingGet();
    }
}
