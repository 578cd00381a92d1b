package com.drabenex.pictionary.fragment.select_friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.GameServer;

/**
 * Job: pick an opponent from the suggested list, or none for a random one, and create the match,
 * from SearchFriendsFragment against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendsTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Before
    public void signIn() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginPlayer(user, 20, "sid=me");
        new LanguageSettings(app).setSelectedLanguage(Language.EN);
    }

    @Test
    public void aChosenOpponentGetsAClassicMatchThatOpensItsCardPick() {
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.fragment_search_recycler);
        await(() -> list.getAdapter().getItemCount() > 1);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.findViewById(R.id.tb_start_game_button).performClick();

        Intent next = awaitStarted(host);
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CLASSIC", ((GameMatchPickDto) next.getSerializableExtra("match")).getGameMode());
        assertTrue(server.requests().contains("POST v2/users/7/games"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void withNobodyChosenARandomMatchIsCreated() {
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.fragment_search_recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
        host.findViewById(R.id.tb_start_game_button).performClick();

        Intent next = awaitStarted(host);
        assertEquals("RANDOM", ((GameMatchPickDto) next.getSerializableExtra("match")).getGameMode());
        assertTrue(server.requests().contains("POST v2/users/7/random-games"));
    }

    @Test
    public void theSearchBarStopsLoadingOnceTheOpponentsAreShown() {
        FragmentActivity host = host();
        RecyclerView list = host.findViewById(R.id.fragment_search_recycler);
        await(() -> list.getAdapter().getItemCount() > 1);
        idle();
        assertEquals(View.INVISIBLE, host.findViewById(R.id.underlined_search_bar_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.underlined_search_bar_search_icon).getVisibility());
    }

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFriendsFragment.newInstance(hasFocus -> { }))
                .commitNow();
        idle();
        return host;
    }

    private static Intent awaitStarted(FragmentActivity host) {
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
