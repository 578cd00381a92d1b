package com.drabenex.tools;

/**
 * Implemented by the application: the store channel the build is sold through.
 */
public interface StoreChannel {
    String getChannel();
}
