package com.drabenex.pictionary.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drabenex.pictionary.api.GameServerLoopTest;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.core.feed.Feed;
import com.drabenex.pictionary.core.feed.FeedStory;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.freedrawing.DrawRequestBody;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freedrawing.SketchDto;
import com.drabenex.pictionary.service.feed.FeedDto;
import com.drabenex.pictionary.service.feed.datasource.FeedStoriesRepository;
import com.drabenex.pictionary.service.feed.datasource.remote.RemoteFeedDataSource;
import com.drabenex.pictionary.service.settings.datasource.local.LocalApplicationSettingsRepository;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.GameServer;

/**
 * The feed's data path: FeedStoriesRepository in front of the game server's feed (GameService.getFeed),
 * paging older and newer stories into one cached feed, and the mapping of the feed response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameServerLoopTest.App.class)
public class FeedStoriesTest {

    private static final long ARTIST = 7L;

    private GameServer server;
    private final Gson gson = GsonFactory.create().create();

    @Before
    public void setUp() {
        server = GameServer.start();
        server.registerPlayer(ARTIST, "artist", "artist@127.0.0.1");
        System.setProperty("gameplay_url", server.baseUrl());
        RetrofitServices.initialize(RuntimeEnvironment.getApplication(), gson, Collections.emptyList());
        // a device that has been up for a while: the feed cache starts out expired
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
    }

    @After
    public void tearDown() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void pagesOfOlderAndNewerStoriesJoinTheCachedFeedNewestFirst() {
        for (int i = 1; i <= 12; i++) {
            draw("word" + i);
        }
        FeedStoriesRepository feed = new FeedStoriesRepository(new RemoteFeedDataSource(ServiceLocator.getGameService(), ARTIST),
                LocalApplicationSettingsRepository.newInstance(RuntimeEnvironment.getApplication()));

        assertEquals(10, feed.getStories().blockingGet().getStories().size());
        assertEquals(2, feed.getOlderStories().blockingGet().getStories().size());
        draw("word13");
        assertEquals(1, feed.getNewerStories().blockingGet().getStories().size());

        // still valid: the cached feed comes back without asking the server
        int requests = server.requests().size();
        List<String> words = words(feed.getStories().blockingGet());
        assertEquals(requests, server.requests().size());
        assertEquals(13, words.size());
        assertEquals("word13", words.get(0));
        assertEquals("word12", words.get(1));
        assertEquals("word1", words.get(12));

        feed.invalidate();
        assertEquals(10, feed.getStories().blockingGet().getStories().size());
        assertTrue(server.requests().size() > requests);
    }

    @Test
    public void olderStoriesAfterNewerOnesAreOnlyTheOnesNotYetCached() {
        draw("word1");
        draw("word2");
        FeedStoriesRepository feed = new FeedStoriesRepository(new RemoteFeedDataSource(ServiceLocator.getGameService(), ARTIST),
                LocalApplicationSettingsRepository.newInstance(RuntimeEnvironment.getApplication()));

        assertEquals(2, feed.getStories().blockingGet().getStories().size());
        draw("word3");
        assertEquals(1, feed.getNewerStories().blockingGet().getStories().size());
        assertEquals(0, feed.getOlderStories().blockingGet().getStories().size());
        assertEquals(3, words(feed.getStories().blockingGet()).size());
    }

    @Test
    public void storiesOfUnknownTypeAreSkippedAndABadRangeReadsAsEmpty() {
        FeedDto dto = gson.fromJson("{\"feed_range\":{\"head\":-1,\"tail\":3},\"feeds\":["
                + "{\"id\":5,\"type\":\"BADGE\",\"data\":{}},"
                + "{\"id\":4,\"type\":\"ROUND\",\"data\":{\"card\":{\"word_to_draw\":\"cat\",\"language_code\":\"EN\"},"
                + "\"author\":{\"id\":7,\"username\":\"artist\"},\"result\":{}}}]}", FeedDto.class);

        Feed feed = dto.toModel();

        assertEquals(1, feed.getStories().size());
        assertEquals(4, ((FeedStory) feed.getStories().get(0)).getDrawingId());
        assertEquals(0, feed.getHead());
        assertEquals(0, feed.getTail());
    }

    private void draw(String word) {
        RetrofitServices.getService(FreeDrawingService.class).postDrawing(ARTIST,
                new DrawRequestBody(new SketchDto("", 100, new ArrayList<>(), "FREE"), word, "EN", null)).blockingAwait();
    }

    private static List<String> words(Feed feed) {
        List<String> words = new ArrayList<>();
        for (Story story : feed.getStories()) {
            words.add(((FeedStory) story).getRoundCard().getWord());
        }
        return words;
    }
}
