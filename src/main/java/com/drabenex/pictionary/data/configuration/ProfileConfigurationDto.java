/*
 * Gson target for the profile section; toModel wraps its enabled value in a Flag and treats an
 * absent or null value as false.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.settings2.Flag;
import com.google.gson.annotations.SerializedName;

public final class ProfileConfigurationDto {

    @SerializedName("enabled")
    private Boolean enabled;

    public final Flag toModel() {
        Boolean enabled = this.enabled;
        return new Flag(enabled != null ? enabled : false);
    }
}
