package com.drabenex.pictionary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HintProviderTest {

    @Test
    public void everyLetterIsRevealedOnceAtItsPlaceAndSpacesAreNot() {
        String word = "ice cream";
        HintProvider hints = new HintProvider(word);
        Set<Integer> revealed = new HashSet<>();
        while (hints.hasHintsLeft()) {
            HintProvider.LetterHint hint = hints.getLetterHint();
            assertEquals(word.charAt(hint.getIndex()), hint.getLetter());
            revealed.add(hint.getIndex());
        }
        assertEquals(8, revealed.size());
        assertFalse(revealed.contains(3));
        assertEquals(8, hints.getHintTimes());
    }
}
