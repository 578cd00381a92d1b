/*
 * A single on/off switch, read by OptionalFeatureFlag through FeatureFlagEnabledFunction.
 */
package com.drabenex.crackme.core.autodownload;

public interface FeatureFlag {

    boolean isEnabled();
}
