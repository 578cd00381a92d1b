/*
 * Immutable model of one sketch to guess, built by SketchResponse.toModel. The constructor rejects
 * null for every reference argument, so the reference getters return non-null values, and the id
 * is a primitive. toCard bundles the language code, category and words into a Word, the form the
 * analytics tracker takes as its card.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.Word;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.model.drabenex.HintPrice;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FreeGuessingSketch {
    private final long id;
    private final DrawingDto sketch;
    /**
     * The words the player must guess. They come from validation_token_term and may be an empty
     * string when that field was absent.
     */
    private final String wordsToGuess;
    private final String cardCategory;
    private final LanguageCode language;
    /**
     * The list passed in, which the getter returns as it is, without copying.
     */
    private final List<String> keyboardCharacters;
    private final HintPrice hintPrice;
    private final PlayerPopulable picturist;

    public FreeGuessingSketch(long id, DrawingDto sketch, String wordsToGuess, String cardCategory,
                              LanguageCode language, List<String> keyboardCharacters, HintPrice hintPrice,
                              PlayerPopulable picturist) {
        Intrinsics.checkParameterIsNotNull(sketch, "sketch");
        Intrinsics.checkParameterIsNotNull(wordsToGuess, "wordsToGuess");
        Intrinsics.checkParameterIsNotNull(cardCategory, "cardCategory");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(keyboardCharacters, "keyboardCharacters");
        Intrinsics.checkParameterIsNotNull(hintPrice, "hintPrice");
        Intrinsics.checkParameterIsNotNull(picturist, "picturist");
        this.id = id;
        this.sketch = sketch;
        this.wordsToGuess = wordsToGuess;
        this.cardCategory = cardCategory;
        this.language = language;
        this.keyboardCharacters = keyboardCharacters;
        this.hintPrice = hintPrice;
        this.picturist = picturist;
    }

    public final long getId() {
        return this.id;
    }

    public final DrawingDto getSketch() {
        return this.sketch;
    }

    public final String getWordsToGuess() {
        return this.wordsToGuess;
    }

    public final String getCardCategory() {
        return this.cardCategory;
    }

    public final List<String> getKeyboardCharacters() {
        return this.keyboardCharacters;
    }

    public final HintPrice getHintPrice() {
        return this.hintPrice;
    }

    public final PlayerPopulable getPicturist() {
        return this.picturist;
    }

    /**
     * Exposes only the code string, because the LanguageCode object itself has no getter.
     */
    public final String getLanguageCode() {
        return this.language.getCode();
    }

    /**
     * Builds a new Word on each call, with the arguments in the order language code, category,
     * words.
     */
    public final Word toCard() {
        return new Word(this.language.getCode(), this.cardCategory, this.wordsToGuess);
    }
}
