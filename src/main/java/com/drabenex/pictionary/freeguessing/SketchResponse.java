/*
 * Gson model of the sketch endpoint body, converted by toModel into a FreeGuessingSketch. Optional
 * fields get defaults: no characters gives an empty list, no language_code gives "en", and no
 * validation_token_term gives an empty string. sketch, its id, card_category, hint_price and
 * picturist are required, and toModel throws if any of them is missing.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.model.drabenex.HintPrice;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SketchResponse {
    @SerializedName("validation_token_term")
    private String validationTokenTerm;
    @SerializedName("sketch")
    private DrawingDto sketch;
    @SerializedName("characters")
    private List<String> characters;
    @SerializedName("card_category")
    private String cardCategory;
    @SerializedName("hint_price")
    private HintPrice hintPrice;
    @SerializedName("picturist")
    private OpponentDto picturist;
    @SerializedName("language_code")
    private String languageCode;

    public final FreeGuessingSketch toModel() {

        // A fresh list is filled, so the model never shares the list Gson created.
        List<String> keyboardCharacters = new ArrayList<>();
        List<String> characters = this.characters;

        if (characters != null) {
            keyboardCharacters.addAll(characters);
        }

        DrawingDto sketch = this.sketch;
        if (sketch == null) {
            Intrinsics.throwNpe();
        }

        Long sketchId = sketch.getId();
        // The boxed id must be non-null; it is unboxed into a primitive for the model.
        Intrinsics.checkExpressionValueIsNotNull(sketchId, "sketch!!.id");
        long id = sketchId;
        // Read and checked again before it is passed on; the earlier check only guarded the id
        // lookup.
        sketch = this.sketch;
        if (sketch == null) {
            Intrinsics.throwNpe();
        }

        String code = this.languageCode;
        if (code == null) {
            code = "en";
        }

        // An empty or unfamiliar code is passed to LanguageCode unchanged; only null falls back to
        // "en".
        LanguageCode language = new LanguageCode(code);
        String token = this.validationTokenTerm;
        String wordsToGuess;
        if (token != null) {
            wordsToGuess = token;
        } else {
            wordsToGuess = "";
        }

        String category = this.cardCategory;

        if (category == null) {
            Intrinsics.throwNpe();
        }

        HintPrice hintPrice = this.hintPrice;

        if (hintPrice == null) {
            Intrinsics.throwNpe();
        }

        OpponentDto opponentDto = this.picturist;

        if (opponentDto == null) {
            Intrinsics.throwNpe();
        }

        PlayerPopulable picturist = (PlayerPopulable) opponentDto;

        return new FreeGuessingSketch(id, sketch, wordsToGuess, category, language, keyboardCharacters, hintPrice, picturist);
    }
}
