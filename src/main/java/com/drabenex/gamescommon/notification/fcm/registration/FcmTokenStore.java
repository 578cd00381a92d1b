/*
 * Contract for keeping a single FCM token: reading, checking, saving and clearing it.
 */
package com.drabenex.gamescommon.notification.fcm.registration;

public interface FcmTokenStore {
    String getToken();
    boolean isTokenMissing();
    void saveToken(String token);
    void clearToken();
}
