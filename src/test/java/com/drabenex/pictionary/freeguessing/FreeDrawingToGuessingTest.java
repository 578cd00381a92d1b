package com.drabenex.pictionary.freeguessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.SegmentDto;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.freedrawing.FreeDrawingInput;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freedrawing.RemoteFreeDrawingRepository;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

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
 * A free drawing is posted with its word, then guessed from the gallery through the free-guessing
 * endpoints, against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeDrawingToGuessingTest {

    private static final long USER = 7L;

    private GameServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() {
        server = GameServer.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFreeDrawingIsGuessedAndTheGuessPaysCoins() {
        long skipped = draw("tree");
        long sketchId = draw("house");
        FreeGuessingRepository guessing = guessing();

        FreeGuessingSketch sketch = guessing.getSketch(sketchId).blockingGet();
        assertEquals(sketchId, sketch.getId());
        assertEquals("house", sketch.getWordsToGuess());
        assertEquals("M 0.1000 0.2000 L 0.2000 0.3000 ", sketch.getSketch().getSegmentDtos().get(0).getCurve());

        int before = guessing.skip(skipped, 0).blockingGet().getCoins();
        assertEquals("the guess pays 5 and each hint used costs its price", before + 5 - 2 * 5,
                guessing.guess(sketchId, 2).blockingGet().getCoins());
        assertTrue(server.requests().contains("POST v2/users/7/freeguessing/guess"));
    }

    @Test
    public void aSecondAnswerForTheSameSketchIsRefusedAsAlreadyDone() {
        long sketchId = draw("house");
        FreeGuessingRepository guessing = guessing();
        guessing.guess(sketchId, 0).blockingGet();
        try {
            guessing.skip(sketchId, 0).blockingGet();
            fail();
        } catch (TransitionNotAllowedException expected) {
            // the presenter ends the round through its error callback on this one
        }
    }

    private long draw(String word) {
        SegmentDto segment = new SegmentDto();
        segment.setBrushId(1);
        segment.setColor("000000");
        segment.setCurve("M 0.1000 0.2000 L 0.2000 0.3000 ");
        segment.setWidth(200f);
        DrawingDto drawing = new DrawingDto();
        drawing.setCanvasSize(1);
        drawing.setSegmentDtos(Collections.singletonList(segment));
        new RemoteFreeDrawingRepository(retrofit.create(FreeDrawingService.class), USER)
                .saveDrawing(new FreeDrawingInput(drawing, word, Language.EN, null))
                .blockingAwait();
        return server.lastSketchId();
    }

    private FreeGuessingRepository guessing() {
        return new FreeGuessingRepository(retrofit.create(FreeGuessingService.class), new TimeProvider() {
            @Override
            public long getUserId() {
                return USER;
            }

            @Override
            public boolean isLoggedIn() {
                return true;
            }
        });
    }
}
