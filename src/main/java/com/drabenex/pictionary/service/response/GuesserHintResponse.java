/*
 * Gson-mapped hint response. Its only content is the cool-down object under "cool_down", which is
 * null when that key is absent.
 */
package com.drabenex.pictionary.service.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuesserHintResponse implements Serializable {

    @SerializedName("cool_down")
    private CoolDownResponse coolDownResponse;

    public CoolDownResponse getCoolDownResponse() {
        return coolDownResponse;
    }
}
