/*
 * Gson-mapped cool-down: a number under "time" and its unit string under "unit". A field missing
 * from the JSON keeps its default, 0 or null.
 */
package com.drabenex.pictionary.service.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoolDownResponse implements Serializable {

    @SerializedName("time")
    private long time;

    @SerializedName("unit")
    private String unit;

    public long getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }
}
