/*
 * Asks the event repository for the current timed word list and passes its words to the tracking
 * initializer's updateTrackers. Failures are only logged.
 */
package com.drabenex.pictionary.domain.events.sync;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.analytics.TrackingInitializer;
import com.drabenex.pictionary.timer.TimedWordList;
import com.drabenex.pictionary.events.repository.EventRepository;

public class ConversationPresenter{

    private EventRepository repository;
    private TrackingInitializer renderer;

    public ConversationPresenter( EventRepository repository, TrackingInitializer renderer ) {
        this.repository = repository;
        this.renderer = renderer;
    }

    public void update() {
        repository.getEvents( new EventRepository.Callback() {

            @Override
            public void onSuccess( TimedWordList timedWordList ) {
                // An empty list leaves the trackers as they are, so updateTrackers is never called
                // with nothing.
                if( timedWordList.hasWords() ) {
                    renderer.updateTrackers( timedWordList.getWords() );
                }
            }

            @Override
            public void onError( Exception exception ) {
                // The exception is neither rethrown nor passed on; only a fixed message is logged
                // under this class's simple name.
                Logger.log( ConversationPresenter.class.getSimpleName(), "Problems with update" );
            }
        } );
    }

}
