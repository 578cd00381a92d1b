/*
 * Wraps a possibly null FeatureFlag so callers get an answer either way.
 */
package com.drabenex.crackme.core.autodownload;

import com.annimon.stream.Optional;

public class OptionalFeatureFlag {

    private final Optional<FeatureFlag> flag;


    public OptionalFeatureFlag(FeatureFlag flag) {
        this.flag = Optional.ofNullable(flag);
    }


    public boolean isEnabled() {
        // With no flag the result is true, so the feature counts as enabled by default.
        return (Boolean) this.flag.map(FeatureFlagEnabledFunction.getInstance())
                .orElse(true);
    }
}
