/*
 * Request body that Gson serializes as a JSON object with one "section" string field.
 */
package com.drabenex.pictionary.data.notifications;

import com.google.gson.annotations.SerializedName;

public class NotificationSectionBody {

    @SerializedName("section")
    private String section;

    public NotificationSectionBody(String section) {
        this.section = section;
    }
}
