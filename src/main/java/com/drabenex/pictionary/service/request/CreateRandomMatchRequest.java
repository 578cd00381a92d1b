/*
 * Request body for matching with a random opponent; only the language is sent, under the
 * `language` key.
 */
package com.drabenex.pictionary.service.request;

import com.drabenex.gamescommon.language.Language;
import com.google.gson.annotations.SerializedName;

public class CreateRandomMatchRequest {

    @SerializedName("language")
    private Language language;

    public CreateRandomMatchRequest(Language language) {
        this.language = language;
    }

}
