/*
 * Carries a word and a numeric category id for starting a pass-and-play round, which Gson writes
 * as word and category_id. The constructor rejects a null word. Equality, hashing and toString
 * cover both fields, so two requests with the same word and category compare equal.
 */
package com.drabenex.pictionary.data.categories.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StartPassAndPlayRoundRequest {
    @SerializedName("word")
    private final String word;
    @SerializedName("category_id")
    private final long categoryId;

    public StartPassAndPlayRoundRequest(String word, long categoryId) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        this.word = word;
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return "StartPassAndPlayRoundRequest(word=" + word + ", categoryId=" + categoryId + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartPassAndPlayRoundRequest) {
                StartPassAndPlayRoundRequest request = (StartPassAndPlayRoundRequest)other;
                if (Intrinsics.areEqual(this.word, request.word) && this.categoryId == request.categoryId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String word = this.word;
        int result = (word != null ? word.hashCode() : 0) * 31;
        long categoryId = this.categoryId;
        // The 64-bit id is folded into 32 bits by XORing its high half into its low half. For
        // categoryId 5 this adds 5, so a word hash of 2 gives 2*31+5 = 67.
        return result + (int)(categoryId ^ categoryId >>> 32);
    }
}
