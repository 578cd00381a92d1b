/* Stand-in for LoopMe's IntegrationType (the LoopMe SDK is not served). */
package com.loopme;

public enum IntegrationType {
    NORMAL,
    ADMOB,
    MOPUB
}
