/*
 * Keeps session state in static fields: the signed-in user as an Optional ChatChange, a pending
 * token, the last sync time and fixed limits such as timeouts, page size and retry count.
 * Credentials are set by setCredentials and removed by clearCredentials. The user id and token
 * getters, and every method built on getUserId, throw a RuntimeException while no user is stored.
 */
package com.drabenex.crackme.core.config;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.contact.Contact;

public class SessionConfig {


    private static String keyPrefix = "CRACK_ME_";
    private static long maxFileSize = 20000000;
    private static long minInterval = 1;
    private static long cacheTtl = 180;

    private static int connectTimeout = 600;
    private static int readTimeout = 800;
    private static int pageSize = 100;
    private static int retryCount = 2;
    private static long lastSyncTime = 0;

    private static Optional<ChatChange> user = Optional.empty();
    private static Optional<String> pendingToken = Optional.empty();

    /**
     * Runs the action only when a user is stored; otherwise it does nothing.
     */
    public static void onUserAvailable(com.annimon.stream.function.Consumer<ChatChange> action) {
        user.executeIfPresent(action);
    }

    /**
     * An existing ChatChange is updated in place rather than replaced; a new one is created only
     * when none is stored.
     */
    public static void setCredentials(String userId, String accessToken, String sessionKey) {
        if (user.isPresent()) {
            user.get().update(userId, accessToken, sessionKey);
        } else {
            user = Optional.of(ChatChange.create(userId, accessToken, sessionKey));
        }
    }

    public static String getUserId() {
        return user.map(UserIdFunction.getInstance()).orElseThrow(MissingUserIdSupplier.getInstance());
    }

    public static String getAccessToken() {
        return user.map(AccessTokenFunction.getInstance()).orElseThrow(MissingAccessTokenSupplier.getInstance());
    }

    /**
     * Only the user is dropped; the pending token and the last sync time are kept.
     */
    public static void clearCredentials() {
        user = Optional.empty();
    }

    public static boolean hasCredentials() {
        return user.isPresent();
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

    /**
     * Example: user id "42" gives "CRACK_ME_42".
     */
    public static String getCacheKey() {
        return keyPrefix + getUserId();
    }


    /**
     * Compares the stored user id with the contact's id, and throws when no user is stored.
     */
    public static boolean isCurrentUser(Contact contact) {
        return getUserId().equals(contact.getId());
    }

    public static boolean isCurrentUserId(String userId) {
        return getUserId().equals(userId);
    }

    public static void clearPendingToken() {
        pendingToken = Optional.empty();
    }

    /**
     * Optional.of rejects null, so pass a token here or use clearPendingToken.
     */
    public static void setPendingToken(String token) {
        pendingToken = Optional.of(token);
    }

    public static Optional<String> getPendingToken() {
        return pendingToken;
    }

    public static void setLastSyncTime(long newTime) {
        lastSyncTime = newTime;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }
}
