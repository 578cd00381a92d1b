/*
 * Request body for creating a restricted user, serialized by Gson under the keys age and language.
 */
package com.drabenex.pictionary.coppa.dto;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("age")
    private long age;

    @SerializedName("language")
    private String language;

    public LoginRequest(long age, String language) {
        this.age = age;
        this.language = language;
    }
}
