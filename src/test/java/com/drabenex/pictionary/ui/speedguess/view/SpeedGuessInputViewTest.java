package com.drabenex.pictionary.ui.speedguess.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.sound.SoundManagerFactory;
import com.drabenex.gamescommon.sound.SoundManager_;
import com.drabenex.pictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Speed guess answer entry: tapping keyboard tiles spells the guess, delete and trash take it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class SpeedGuessInputViewTest {

    private SpeedGuessInputView input;
    private final List<String> guesses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(SoundManager_.class, SharedAppSettings.class);
        SharedAppSettings.getInstance(RuntimeEnvironment.getApplication()).setBoolean(AppSettingsStore.Setting.SOUND, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        input = new SpeedGuessInputView(activity);
        activity.setContentView(input);
        input.initPresenter("CAT", "CAT", Arrays.asList("C", "A", "T", "X", "Y", "Z", "Q", "W", "E"));
        input.setTileListener(guesses::add);
    }

    private void tap(int row, int column) {
        ViewGroup rows = input.findViewById(R.id.tiles_container);
        click(((ViewGroup) rows.getChildAt(row)).getChildAt(column));
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String guess() {
        return guesses.get(guesses.size() - 1);
    }

    @Test
    public void tilesSpellTheGuessUntilItHasTheAnswersLength() {
        tap(0, 0);
        tap(0, 1);
        tap(0, 2);
        assertEquals("CAT", guess());

        tap(1, 0);
        assertEquals(3, guesses.size());
    }

    @Test
    public void bombsTakeEverySpareTileOfAnAnswerWithASpace() {
        input.initPresenter("EN", "ICE TEA", Arrays.asList("I", "C", "E", "T", "E", "A", "X", "Y", "Z"));
        int[] noSpareLeft = {0};
        input.setGuessListener(() -> noSpareLeft[0]++);
        input.removeSpareTile();
        input.removeSpareTile();
        assertEquals("one spare tile is left", 0, noSpareLeft[0]);
        input.removeSpareTile();
        assertEquals(1, noSpareLeft[0]);
    }

    @Test
    public void deleteDropsTheLastTileAndTrashClearsTheGuess() {
        tap(0, 0);
        tap(0, 1);
        click(input.findViewById(R.id.delete_last_character_button));
        assertEquals("C", guess());

        tap(1, 1);
        click(input.findViewById(R.id.trash_button));
        assertEquals("", guess());
        assertEquals(View.VISIBLE, ((ViewGroup) ((ViewGroup) input.findViewById(R.id.tiles_container)).getChildAt(0)).getChildAt(0).getVisibility());

        SoundPool pool = ReflectionHelpers.getField(SoundManagerFactory.getInstance(RuntimeEnvironment.getApplication()), "pool");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sfx_send_message));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sfx_back));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sfx_trash));
    }
}
