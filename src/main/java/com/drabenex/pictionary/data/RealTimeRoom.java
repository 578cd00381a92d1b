package com.drabenex.pictionary.data;

import com.google.gson.annotations.SerializedName;

/**
 * A real-time room the match maker offers: its id and the web socket URL that joins it.
 */
public class RealTimeRoom {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
