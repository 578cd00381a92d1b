/*
 * Wraps a remote and a local event repository. The caller's callback can fire twice for one
 * request: first with the stored local list, then, if that list is expired, with the remote list,
 * which is also saved locally.
 */
package com.drabenex.pictionary.events.repository;

import com.drabenex.pictionary.timer.TimedWordList;

public class CachedEventRepository implements EventRepository {

    private EventRepository remote;
    private EventRepository local;

    public CachedEventRepository(EventRepository remote, EventRepository local) {
        this.remote = remote;
        this.local = local;
    }

    // Delivers the local copy first and refreshes it from the remote source once it has expired.
    @Override
    public void getEvents(final Callback callback) {
        local.getEvents( new Callback() {
            @Override
            public void onSuccess( TimedWordList timedWordList ) {
                callback.onSuccess( timedWordList );
                // A list that is not expired ends the request after the single onSuccess above,
                // with no remote call.
                if( timedWordList.isExpired() ) {
                    remote.getEvents( new Callback() {
                        @Override
                        public void onSuccess( TimedWordList timedWordList ) {
                            // Saving before the second delivery means the next request finds the
                            // fresh list locally and does not fetch again.
                            local.saveEvents( timedWordList );
                            callback.onSuccess( timedWordList );
                        }

                        @Override
                        public void onError( Exception exception ) {
                            // This error can arrive after the caller has already received the
                            // local list through onSuccess.
                            callback.onError( exception );
                        }
                    } );
                }
            }

            @Override
            public void onError( Exception exception ) {
                callback.onError( exception );
            }
        } );
    }

    @Override
    public void saveEvents( TimedWordList timedWordList ) {
    }

}
