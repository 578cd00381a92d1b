package com.drabenex.pictionary.data.activity;

import i.c.o;
import i.c.s;

import io.b.b_2;

public interface NotifiedActivityApi {

    /**
     * Marks this user's activity as notified; the userId argument fills the path placeholder.
     */
    @o(a = "v2/users/{userId}/activity/notified")
    b_2 markActivityNotified(@s(a = "userId") long userId);

}
