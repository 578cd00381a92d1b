/*
 * JSON body of a skip call. The top-bar object, which is null when it is absent, becomes a
 * TopBarBalance.
 */
package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.model.drabenex.TopBar;
import com.google.gson.annotations.SerializedName;

public final class SkipResponse {
    @SerializedName("top-bar")
    private TopBar topBar;

    public final TopBarBalance toModel() {
        return new TopBarBalance(this.topBar);
    }
}
