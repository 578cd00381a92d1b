/*
 * Describes one card from the server: the word, its language code, the category name and a nested
 * category object. The no-argument constructor leaves every field null, so any getter can return
 * null when the JSON omits its key.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardResponse {
    /**
     * Gson also accepts word_to_draw when reading, but it always writes the key as word.
     */
    @SerializedName(value = "word", alternate = {"word_to_draw"})
    private final String word;
    @SerializedName("language_code")
    private final String languageCode;
    @SerializedName("category_name")
    private final String categoryName;
    @SerializedName("category")
    private final CategoryResponse category;

    public CardResponse(String word, String languageCode, String categoryName, CategoryResponse category) {
        this.word = word;
        this.languageCode = languageCode;
        this.categoryName = categoryName;
        this.category = category;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public CardResponse(String word, String languageCode, String categoryName, CategoryResponse category, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : word, (defaultsMask & 2) != 0 ? null : languageCode,
                (defaultsMask & 4) != 0 ? null : categoryName, (defaultsMask & 8) != 0 ? null : category);
    }

    public final String getWord() {
        return this.word;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final CategoryResponse getCategory() {
        return this.category;
    }

    public CardResponse() {
        // Mask 15 sets all four low bits, so every field starts as null.
        this((String)null, (String)null, (String)null, (CategoryResponse)null, 15, (DefaultConstructorMarker)null);
    }
}
