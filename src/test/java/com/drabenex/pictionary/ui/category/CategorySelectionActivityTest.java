package com.drabenex.pictionary.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.TurnBasedDrawingActivity;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.Currency;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.fragment.shop.NotEnoughCurrencyDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.pairs.IdLabelPair;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.GameServer;

/**
 * Jobs: choosing a category and a word card for a turn-based match, for pass-and-play and for the
 * board game, each from the category screen against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategorySelectionActivityTest {

    private static GameServer server;
    private static long lastPlayer = 6L;
    /** Each test plays as a new player, with the stand-in's starting coins and decks. */
    private long me;
    private PictionaryApplication app;

    @BeforeClass
    public static void startServer() {
        // The application reads the server's address when it is created, before each test.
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
        me = server.registerPlayer(++lastPlayer, "me" + lastPlayer, "me" + lastPlayer + "@127.0.0.1");
        app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        app.getUserSessionManager().loginWithSocial(new IdLabelPair(me, "me"), "sid=me");
        // An empty wallet, as the dashboard's top bar leaves it for a new player.
        app.getLocalWallet().setCurrency(new CapitalDto(com.drabenex.pictionary.data.reward.Currency.COINS, 0));
        app.getLocalWallet().setCurrency(new CapitalDto(com.drabenex.pictionary.data.reward.Currency.GEMS, 0));
    }

    @Test
    public void turnBasedDeckIsUnlockedTheCardChangedForItsPriceAndTheRoundStarted() {
        CategorySelectionActivity screen = open(CategorySelectionActivity.createTurnBasedIntent(app, match()));
        // A locked deck shows its price under the envelope.
        assertTrue(screen.findViewById(R.id.price_deck_envelope).getHeight() > 0);

        // The wallet holds no coins yet: the locked food deck can't be paid, the mini shop opens.
        screen.presenter.onCategoryClicked("CAT_FOOD");
        // The locked deck opens with room for its unlock button.
        assertTrue(screen.findViewById(R.id.unlock).getHeight() > 0);
        screen.onUnlockClicked();
        await(() -> shown(screen, MiniShopDialogFragment.class));
        assertTrue(screen.findViewById(R.id.unlock).isClickable());

        app.getLocalWallet().deposit(new Capital(Currency.factory.coins(), 100));
        // Frames run only as the clock moves, so the deck's reveal is still playing below.
        ShadowChoreographer.setPaused(true);
        screen.onUnlockClicked();
        // Paid from the wallet, the food deck joins the open decks: only the place deck stays locked.
        await(() -> lockedDecks(screen) == 1);
        // The lock view's buttons wait for the end of the reveal.
        assertFalse(screen.findViewById(R.id.unlock).isClickable());
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(screen.findViewById(R.id.unlock).isClickable());
        ShadowChoreographer.setPaused(false);
        assertEquals(50, app.getLocalWallet().getCoins());
        assertTrue(server.requests().contains("POST v2/users/" + me + "/categories"));

        screen.presenter.onCategoryClicked("CAT_ANIMALS");
        await(() -> "cat".contentEquals(word(screen)));
        screen.onRePickClicked();
        await(() -> "dog".contentEquals(word(screen)));
        assertEquals(40, app.getLocalWallet().getCoins());

        screen.onPlayClicked();
        Intent drawing = awaitStarted(screen);
        assertEquals(TurnBasedDrawingActivity.class.getName(), drawing.getComponent().getClassName());
        GameMatchDrawDto match = (GameMatchDrawDto) drawing.getSerializableExtra("match");
        assertEquals("dog", match.getCard().getWordToDraw());
        assertNotNull(match.getToolBoard());
    }

    @Test
    public void aCardChangeTheWalletCannotPayAsksForCoins() {
        GameMatchPickDto match = match();
        CategorySelectionActivity screen = open(CategorySelectionActivity.createTurnBasedIntent(app, match));
        screen.presenter.onCategoryClicked("CAT_ANIMALS");
        await(() -> "cat".contentEquals(word(screen)));
        screen.onRePickClicked();
        await(() -> shown(screen, NotEnoughCurrencyDialogFragment.class));
        assertTrue(!server.requests().contains("POST v2/users/" + me + "/games/" + match.getMatchId() + "/change-card"));
    }

    @Test
    public void passAndPlayCardIsDealtThenDrawn() {
        CategorySelectionActivity screen = open(CategorySelectionActivity.createPassAndPlayIntent(app));
        screen.presenter.onCategoryClicked("CAT_OBJECTS");
        await(() -> word(screen).length() > 0);
        String first = word(screen).toString();
        // Repick deals another card of the deck
        screen.findViewById(R.id.repick).performClick();
        await(() -> word(screen).length() > 0 && !first.contentEquals(word(screen)));
        String dealt = word(screen).toString();
        assertTrue(dealt, Arrays.asList("chair", "lamp", "clock").contains(dealt));

        screen.findViewById(R.id.play).performClick();
        Intent drawing = awaitStarted(screen);
        assertTrue(drawing.getBooleanExtra("preload_drawing", false));
        assertEquals(dealt, ((GameMatchDrawDto) drawing.getSerializableExtra("match")).getCard().getWordToDraw());
    }

    @Test
    public void boardGameDealsFreeCardsFromTheChosenDeck() {
        CategorySelectionActivity screen = open(CategorySelectionActivity.createBoardGameIntent(app));
        screen.presenter.onCategoryClicked("CAT_OBJECTS");
        await(() -> word(screen).length() > 0);
        assertTrue(Arrays.asList("chair", "lamp", "clock").contains(word(screen).toString()));
        screen.onRePickClicked();
        await(() -> Collections.frequency(server.requests(), "GET v2/users/" + me + "/board-game-card") == 2);
        assertTrue(Arrays.asList("chair", "lamp", "clock").contains(word(screen).toString()));
        assertTrue(!server.requests().contains("POST v2/users/" + me + "/pass-and-play-game"));
    }

    private CategorySelectionActivity open(Intent intent) {
        CategorySelectionActivity screen = Robolectric.buildActivity(CategorySelectionActivity.class, intent).setup().get();
        await(() -> ((RecyclerView) screen.findViewById(R.id.category_decks_carousel_view)).getAdapter().getItemCount() == 4);
        return screen;
    }

    private static int lockedDecks(CategorySelectionActivity screen) {
        RecyclerView.Adapter<?> decks = ((RecyclerView) screen.findViewById(R.id.category_decks_carousel_view)).getAdapter();
        int locked = 0;
        for (int i = 0; i < decks.getItemCount(); i++) {
            locked += decks.getItemViewType(i);
        }
        return locked;
    }

    private static boolean shown(CategorySelectionActivity screen, Class<?> dialog) {
        return screen.getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }

    private static CharSequence word(CategorySelectionActivity screen) {
        return ((TextView) screen.findViewById(R.id.word_card_text)).getText();
    }

    private static Intent awaitStarted(CategorySelectionActivity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** A new match against the stand-in opponent, as the category screen receives it. */
    private GameMatchPickDto match() {
        String created = call("v2/users/" + me + "/games", "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}");
        long id = GsonFactory.create().create().fromJson(created, com.google.gson.JsonObject.class).get("match_id").getAsLong();
        return (GameMatchPickDto) GsonFactory.create().create().fromJson(call("v2/users/" + me + "/games/" + id, null), GameMatchDto.class);
    }

    private String call(String path, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
