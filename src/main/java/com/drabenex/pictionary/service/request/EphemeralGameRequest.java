/*
 * Request body for an ephemeral game, carrying the language as a plain string under the `language`
 * key.
 */
package com.drabenex.pictionary.service.request;

import com.google.gson.annotations.SerializedName;

public class EphemeralGameRequest {

    @SerializedName("language")
    private String language;

    public EphemeralGameRequest(final String language) {
        this.language = language;
    }
}
