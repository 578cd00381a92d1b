/*
 * Holds one card read from JSON via Gson's serialized names and turns it into the app's Word
 * model.
 */
package com.drabenex.pictionary.data.game.card

import com.drabenex.pictionary.data.Word
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardDto(
    @SerializedName("language_code") val languageCode: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("word_to_draw") val wordToDraw: String
) : Serializable {

    /**
     * Arguments go by position, and all three are Strings, so a change in Word's parameter order
     * would swap values without a compile error.
     */
    fun toModel() = Word(
        languageCode,
        categoryName,
        wordToDraw
    )
}
