/*
 * Contract for recording free guessing analytics: hint purchases, guess attempts, skips and back
 * navigation, plus resetTimer for the time measurement.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.Word;

public interface FreeGuessingAnalytics {
    void resetTimer();

    void trackPurchase(String costValue, String costCurrency);

    void trackAttempt(Word card, int hintsUsed, long authorId, String attemptedWord, long sketchId);

    void trackBack();

    void trackSkip(Word card, int hintsUsed, long authorId, long sketchId);
}
