package com.drabenex.pictionary.repository.opponents;

import static org.junit.Assert.assertEquals;

import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.entity.OpponentsListEntity;
import com.drabenex.pictionary.repository.opponents.source.LocalOpponentsRepository;
import com.drabenex.pictionary.repository.opponents.source.RemoteOpponentsRepository;

import org.joda.time.DateTime;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/**
 * Suggested opponents as the opponent search loads them, in the started application: the server's
 * list is kept in the database for a day, and asked for again once that day is over.
 */
@RunWith(RobolectricTestRunner.class)
public class OpponentsCacheTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void theSuggestedOpponentsAreKeptForADay() {
        DaoSessionHolder database = new DaoSessionHolder(RuntimeEnvironment.getApplication());
        CompositeOpponentsRepository opponents = new CompositeOpponentsRepository(new LocalOpponentsRepository(database),
                new RemoteOpponentsRepository(ME, null, ServiceLocator.getGameService()));

        assertEquals(1, opponents.get("a", 0).blockingGet().getOpponents().size());
        assertEquals(1, opponents.get("a", 0).blockingGet().getOpponents().size());
        assertEquals(1, suggestRequests());

        OpponentsListEntity stored = database.getSession().getOpponentsListEntityDao().load("a");
        stored.setName(DateTime.now().minusMinutes(1).toString());
        database.getSession().getOpponentsListEntityDao().update(stored);
        assertEquals(1, opponents.get("a", 0).blockingGet().getOpponents().size());
        assertEquals(2, suggestRequests());
    }

    private static int suggestRequests() {
        int n = 0;
        for (String request : server.requests()) {
            if (request.equals("GET v2/users/" + ME + "/suggest-opponents")) {
                n++;
            }
        }
        return n;
    }
}
