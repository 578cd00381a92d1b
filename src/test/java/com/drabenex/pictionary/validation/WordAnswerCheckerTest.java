package com.drabenex.pictionary.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WordAnswerCheckerTest {

    @Test
    public void guessesMatchWhateverTheCaseAccentsAndHyphensButNotOtherWords() {
        WordAnswerChecker checker = new WordAnswerChecker("es", "Pingüino-rey");
        assertTrue(checker.matches("pinguino rey"));
        assertTrue(checker.matches("PINGÜINO REY"));
        assertFalse(checker.matches("pinguino"));
        assertFalse(checker.matches("rey pinguino"));
        assertFalse(checker.matches("pinguina rey"));

        assertTrue(new WordAnswerChecker("en", "rock'n'roll").matches("rocknroll"));
        // Letters of the answer, spaces, hyphens and apostrophes left out.
        assertEquals(9, WordAnswerChecker.countLetters("rock'n'roll"));
        assertEquals(8, WordAnswerChecker.countLetters("ice-cream"));
    }
}
