/*
 * Holds one media URL, which Gson fills from the JSON key "url".
 */
package com.drabenex.crackme.core.infrastructure.media.dto;

import com.google.gson.annotations.SerializedName;

public class MediaSource {

    @SerializedName("url") public String url;
}
