/*
 * Predicate that matches an OkHttp Call whose request tag equals a given string. FileUploader uses
 * it to find a call by file path.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import com.annimon.stream.function.Predicate;

import okhttp3.Call;

final class RequestTagPredicate implements Predicate {
    private final String tag;

    private RequestTagPredicate(final String tag) {
        this.tag = tag;
    }

    public static Predicate byTag(final String tag) {
        return new RequestTagPredicate(tag);
    }

    @Override
    public boolean test(final Object value) {
        // equals is called on the call's tag, so a tag of another type never matches. A value that
        // is not a Call fails the cast.
        return ((Call) value).request().tag().equals(tag);
    }
}
