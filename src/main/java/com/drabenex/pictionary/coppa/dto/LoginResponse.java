/*
 * Gson-mapped response body whose id and username CoppaPresenter uses to build the restricted
 * session user.
 */
package com.drabenex.pictionary.coppa.dto;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("username")
    private String username;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
