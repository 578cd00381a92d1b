/*
 * Keeps one timed word list in a database table through a DAO session, converting between the list
 * and its entity with AmplitudeEventsToSampleConverter.
 */
package com.drabenex.pictionary.events.repository;

import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.entity.AmplitudeEventsToSampleEntity;
import com.drabenex.pictionary.db.entity.converter.AmplitudeEventsToSampleConverter;
import com.drabenex.pictionary.timer.TimedWordList;

public class DatabaseEventRepository implements EventRepository {

    private DaoSessionHolder databaseManager;

    private AmplitudeEventsToSampleConverter mapper;

    public DatabaseEventRepository( DaoSessionHolder databaseManager ) {
        this.databaseManager = databaseManager;
        this.mapper = new AmplitudeEventsToSampleConverter();
    }

    @Override
    public void saveEvents( TimedWordList timedWordList ) {
        // Clearing the table before inserting leaves at most one row, which the unique query in
        // getEvents relies on.
        databaseManager.getSession().getAmplitudeEventsToSampleEntityDao().deleteAll();
        AmplitudeEventsToSampleEntity entity = mapper.toEntity( timedWordList );
        databaseManager.getSession().getAmplitudeEventsToSampleEntityDao().insert( entity );
    }

    @Override
    public void getEvents( Callback callback ) {
        TimedWordList indexed;
        try {
            // uniqueOrThrow throws when no row is stored, so an empty table ends up in the catch
            // below.
            indexed = mapper.toDto( databaseManager.getSession().getAmplitudeEventsToSampleEntityDao().queryBuilder().uniqueOrThrow() );
            // Because onSuccess runs inside the try, a RuntimeException thrown by the callback
            // itself also leads to a second onSuccess with an empty list. onError is never called
            // by this method.
            callback.onSuccess( indexed );
        } catch( RuntimeException e ) {
            // Nothing usable stored: hand out an empty list instead of an error.
            callback.onSuccess( TimedWordList.empty() );
        }
    }

}
