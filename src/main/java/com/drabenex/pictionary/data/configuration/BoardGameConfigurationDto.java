/*
 * Gson target for the board game section; toModel builds a BoardGameConfiguration and reads an
 * absent or null enabled value as false.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.boardgame.BoardGameConfiguration;
import com.google.gson.annotations.SerializedName;

public final class BoardGameConfigurationDto {

    @SerializedName("enabled")
    private Boolean enabled;

    public final BoardGameConfiguration toModel() {
        Boolean enabled = this.enabled;
        return new BoardGameConfiguration(enabled != null ? enabled : false);
    }
}
