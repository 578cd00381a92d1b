/*
 * Exposes a filtered view of one shared media event stream for a single id.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.MessageEvent;

public class UploadTracker {
    private io.reactivex.Observable<MessageEvent> observable;

    public UploadTracker(io.reactivex.Observable<MessageEvent> observable) {
        this.observable = observable;
    }

    public io.reactivex.Observable<MessageEvent> observeMedia(String messageId) {
        // Each call wraps the same source in a new filter, with nothing cached; the id is matched
        // through isInConversation.
        return observable.filter(UploadFilter.create(messageId));
    }
}
