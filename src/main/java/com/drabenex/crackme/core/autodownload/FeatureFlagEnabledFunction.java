/*
 * A stateless shared Function that reads isEnabled from a FeatureFlag, for use with Optional.map.
 */
package com.drabenex.crackme.core.autodownload;

import com.annimon.stream.function.Function;

final class FeatureFlagEnabledFunction implements Function {

    private static final FeatureFlagEnabledFunction instance = new FeatureFlagEnabledFunction();


    private FeatureFlagEnabledFunction() {
    }


    public static Function getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object input) {
        // The input must be a FeatureFlag or the cast throws ClassCastException; the result is a
        // boxed Boolean.
        return ((FeatureFlag) input).isEnabled();
    }
}
