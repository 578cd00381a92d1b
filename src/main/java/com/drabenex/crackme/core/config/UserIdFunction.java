/*
 * A stateless shared Function that extracts the user id from a ChatChange; SessionConfig.getUserId
 * maps its stored user through it.
 */
package com.drabenex.crackme.core.config;

import com.annimon.stream.function.Function;

final class UserIdFunction implements Function<ChatChange, String> {

    private static final UserIdFunction instance = new UserIdFunction();


    private UserIdFunction() {
    }


    public static Function<ChatChange, String> getInstance() {
        return instance;
    }


    @Override
    public String apply(ChatChange input) {
        return input.getUserId();
    }
}
