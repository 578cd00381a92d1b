/*
 * A stateless shared Function that extracts the access token from a ChatChange;
 * SessionConfig.getAccessToken maps its stored user through it.
 */
package com.drabenex.crackme.core.config;

import com.annimon.stream.function.Function;

final class AccessTokenFunction implements Function<ChatChange, String> {
    private static final AccessTokenFunction instance = new AccessTokenFunction();


    private AccessTokenFunction() {
    }


    public static Function<ChatChange, String> getInstance() {
        return instance;
    }


    @Override
    public String apply(ChatChange object) {
        return object.getAccessToken();
    }
}
