/*
 * Verification block of a video reward response: a success flag and a response code under the
 * hyphenated key "response-code".
 */
package com.drabenex.pictionary.model.drabenex.reward.video;

import com.google.gson.annotations.SerializedName;

class CallbackVerificationDto {

    /**
     * False when the key is absent.
     */
    @SerializedName("succeed") private boolean succeed;

    @SerializedName("response-code") private String responseCode;

    public boolean isSucceed() {
        return succeed;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
