package com.drabenex.crackme.core.config;

import com.c.a.f_2;
import com.drabenex.crackme.core.contact.Contact;

/**
 * All state here is static and shared by every caller in the process.
 */
public class SessionConfig {


    private static String keyPrefix = "CRACK_ME_";
    /**
     * The unit of this limit is not stated here.
     */
    private static long maxFileSize = 20000000;
    private static long minInterval = 1;
    private static long cacheTtl = 180;

    private static int connectTimeout = 600;
    private static int readTimeout = 800;
    private static int pageSize = 100;
    private static int retryCount = 2;
    private static long lastSyncTime = 0;

    private static f_2<ChatChange> user = f_2.a();
    private static f_2<String> pendingToken = f_2.a();

    public static void onUserAvailable(com.c.a.a.d_2<ChatChange> action) {
        user.b(action);
    }

    /**
     * When hasCredentials is true, the existing ChatChange is updated in place; otherwise a new
     * one replaces the holder.
     */
    public static void setCredentials(String userId, String accessToken, String sessionKey) {
        if (user.c()) {
            user.b().update(userId, accessToken, sessionKey);
        } else {
            user = f_2.a(ChatChange.create(userId, accessToken, sessionKey));
        }
    }

    public static String getUserId() {
        return (String) user.a(UserIdFunction.getInstance()).c(MissingUserIdSupplier.getInstance());
    }

    public static String getAccessToken() {
        return (String) user.a(AccessTokenFunction.getInstance()).c(MissingAccessTokenSupplier.getInstance());
    }

    public static void clearCredentials() {
        // After this, hasCredentials reports false.
        user = f_2.a();
    }

    public static boolean hasCredentials() {
        return user.c();
    }


    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static long getMaxFileSize() {
        return maxFileSize;
    }

    public static long getCacheTtl() {
        return cacheTtl;
    }

    public static long getMinInterval() {
        return minInterval;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getSchemaVersion() {
        return 1;
    }

    public static String getCacheKey() {
        // For example, user id "42" gives "CRACK_ME_42". The key changes with the logged-in user.
        return keyPrefix + getUserId();
    }


    public static boolean isCurrentUser(Contact contact) {
        // getUserId is called before the contact id is read. A null contact id gives false.
        return getUserId().equals(contact.getId());
    }

    public static boolean isCurrentUserId(String userId) {
        // A null argument gives false, because String.equals(null) is false.
        return getUserId().equals(userId);
    }

    public static void clearPendingToken() {
        pendingToken = f_2.a();
    }

    public static void setPendingToken(String token) {
        pendingToken = f_2.a(token);
    }

    /**
     * Returns the holder itself; setPendingToken and clearPendingToken replace it rather than
     * change it.
     */
    public static f_2<String> getPendingToken() {
        return pendingToken;
    }

    public static void setLastSyncTime(long newTime) {
        lastSyncTime = newTime;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }
}
