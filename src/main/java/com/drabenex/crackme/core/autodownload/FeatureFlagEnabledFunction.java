package com.drabenex.crackme.core.autodownload;

import com.c.a.a.e_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class FeatureFlagEnabledFunction implements e_2 {

    private static final FeatureFlagEnabledFunction instance = new FeatureFlagEnabledFunction();


    private FeatureFlagEnabledFunction() {
    }


    public static e_2 getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object input) {
        // Input must be a FeatureFlag; anything else throws ClassCastException.
        return ((FeatureFlag) input).isEnabled();
    }
}
