/* Stand-in for MoPub's MoPubErrorCode (the MoPub SDK is not served). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    NETWORK_NO_FILL,
    INTERNAL_ERROR,
    ADAPTER_CONFIGURATION_ERROR
}
