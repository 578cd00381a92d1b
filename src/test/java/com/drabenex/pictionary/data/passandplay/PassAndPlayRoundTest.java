package com.drabenex.pictionary.data.passandplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.data.drawing.DrawingService;
import com.drabenex.pictionary.data.drawing.repository.DrawingRepositoryImpl;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing2.FindDrawingByWordUseCase;
import com.drabenex.pictionary.freedrawing.FreeDrawingInput;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freedrawing.RemoteFreeDrawingRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.GameServer;

/**
 * Pass-and-play on one device, against the game-server stand-in: the dealt card starts a local round,
 * the drawing screen's replay finds a drawing of the word, and finishing the game pays its reward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PassAndPlayRoundTest {

    private static final long USER = 7L;
    private static final String CURVE = "M 0.1000 0.2000 L 0.2000 0.3000 ";

    private GameServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        server = GameServer.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.create().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDealtCardStartsARoundAndFinishingTheGamePaysItsReward() {
        PassAndPlayGameRepository repository = new PassAndPlayGameRepository(retrofit.create(PassAndPlayGameService.class));
        WordCard card = new WordCard("pizza", "EN", new CardCategory(3L, CardCategoryGroup.CAT_FOOD, "food"));

        WordRound round = repository.getRewardsFor(USER, card).blockingGet();
        assertEquals("pizza", round.getWordCard().getWord());
        assertEquals(3L, round.getWordCard().getCardCategory().getId());

        assertEquals(5, repository.getPendingRewards(USER).blockingGet().getEarnCoins());
    }

    @Test
    public void theReplayShowsADrawingOfTheWordOnlyToASignedInPlayer() {
        draw("cat");

        Drawing found = findDrawing(true).findDrawingByWord("EN", "cat").blockingGet();
        assertEquals(CURVE, new DrawingDto(found).getSegmentDtos().get(0).getCurve());

        int asked = server.requests().size();
        try {
            findDrawing(false).findDrawingByWord("EN", "cat").blockingGet();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(asked, server.requests().size());
        }
    }

    private FindDrawingByWordUseCase findDrawing(boolean signedIn) {
        return new FindDrawingByWordUseCase(new TimeProvider() {
            @Override
            public long getUserId() {
                return USER;
            }

            @Override
            public boolean isLoggedIn() {
                return signedIn;
            }
        }, new DrawingRepositoryImpl(retrofit.create(DrawingService.class)));
    }

    private void draw(String word) {
        SegmentDto segment = new SegmentDto();
        segment.setBrushId(1);
        segment.setColor("000000");
        segment.setCurve(CURVE);
        segment.setWidth(200f);
        DrawingDto drawing = new DrawingDto();
        drawing.setCanvasSize(1);
        drawing.setSegmentDtos(Collections.singletonList(segment));
        new RemoteFreeDrawingRepository(retrofit.create(FreeDrawingService.class), USER)
                .saveDrawing(new FreeDrawingInput(drawing, word, Language.EN, null))
                .blockingAwait();
    }
}
