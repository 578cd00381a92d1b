/*
 * Gson fills code from the "code" key of a JSON response; a missing key leaves it at 0.
 */
package com.drabenex.pictionary.data.network;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
