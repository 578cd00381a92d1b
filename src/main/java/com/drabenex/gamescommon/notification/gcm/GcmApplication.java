package com.drabenex.gamescommon.notification.gcm;

/**
 * Implemented by the Application to name the push sender it registers with.
 */
public interface GcmApplication {

    String getSenderId();
}
