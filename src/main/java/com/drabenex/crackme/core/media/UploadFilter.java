/*
 * Predicate that UploadTracker uses to keep only the media events matching one name.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.MessageEvent;

final class UploadFilter implements io.reactivex.functions.Predicate {
    private final String name;

    private UploadFilter(String name) {
        this.name = name;
    }

    public static io.reactivex.functions.Predicate create(String name) {
        return new UploadFilter(name);
    }

    @Override
    public boolean test(Object object) throws Exception {
        MessageEvent event = (MessageEvent) object;
        // Passes progress updates and terminal media events whose message satisfies
        // isInConversation for the stored name; all other events are dropped.
        return (event.isMediaUpdate() || event.isMediaTerminal()) &&
                event.getMessage().isInConversation(name);
    }
}
