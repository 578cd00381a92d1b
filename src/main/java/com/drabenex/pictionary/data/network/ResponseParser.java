/*
 * Parses an OkHttp response body into an ApiResponse with Gson; withBody must be called before
 * parse.
 */
package com.drabenex.pictionary.data.network;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

public final class ResponseParser {
    private final Gson gson = new Gson();
    private ResponseBody body;

    public final ResponseParser withBody(ResponseBody body) {
        this.body = body;
        return this;
    }

    /**
     * Any failure, such as no body set or malformed JSON, prints the trace and returns null;
     * string() consumes the body, so it parses once.
     */
    public final ApiResponse parse() {
        try {
            return gson.fromJson(body.string(), ApiResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
