package com.drabenex.pictionary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.drabenex.pictionary.model.HintProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordsToGuessViewTest {

    @Test
    public void theSlotsShowTheMaskedWordTheRevealedHintsAndTheTypedLetters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WordsToGuessView slots = new WordsToGuessView(activity);

        slots.setWordToGuess("en", "ice cream");
        assertEquals("_ _ _   _ _ _ _ _", slots.getText().toString());

        slots.addLetterHint(new HintProvider.LetterHint(4, 'c'));
        assertEquals("_ _ _   C _ _ _ _", slots.getText().toString());

        slots.setText("icecr");
        assertEquals("I C E   C R _ _ _", slots.getText().toString());
        assertEquals("ice cr", slots.getNormalizedGuessWord());

        slots.reset();
        assertEquals("_ _ _   _ _ _ _ _", slots.getText().toString());
    }
}
