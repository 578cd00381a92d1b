package com.drabenex.crackme.core.config;

import com.c.a.a.e_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class UserIdFunction implements e_2 {

    private static final UserIdFunction instance = new UserIdFunction();


    private UserIdFunction() {
    }


    public static e_2 getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object input) {
        // Input must be a ChatChange.
        return ((ChatChange) input).getUserId();
    }
}
