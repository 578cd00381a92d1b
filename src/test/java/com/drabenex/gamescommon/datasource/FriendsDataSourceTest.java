package com.drabenex.gamescommon.datasource;

import android.content.Context;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.dto.AbusiveReportDTO;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.api.errors.ServerException;
import com.drabenex.tools.b.IssueIdProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class FriendsDataSourceTest {

    private GamesTestSupport.Server server;
    private AbusiveReportDataSource dataSource;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, DataSourceFactory.class, BirthdateStore.class);
        Context context = RuntimeEnvironment.getApplication();
        server = GamesTestSupport.server((method, path, body) -> {
            if (path.equals("api/users/7/friends")) {
                return new String[]{"200", "{\"list\":[{\"id\":9,\"username\":\"bob\",\"is_favorite\":true}],\"total\":1}"};
            }
            if (path.startsWith("api/users/search?username=")) {
                return path.endsWith("bob") ? new String[]{"200", "{\"id\":9,\"username\":\"bob\"}"}
                        : new String[]{"404", "{\"code\":4300}"};
            }
            if (path.startsWith("api/users/7/suggested-opponents")) {
                return new String[]{"200", "{\"list\":[{\"id\":11,\"username\":\"bobby\"}]}"};
            }
            if (path.equals("api/users/7/reports") && body.contains("\"abuser_id\":12")) {
                return new String[]{"409", "{\"code\":3301}"};
            }
            return new String[]{"200", ""};
        });
        DataSourceFactory.getInstance(context).setBaseUrl(server.url());
        UserDTO me = new UserDTO(7L);
        me.setUsername("ana");
        ContextLoginDataSource.getInstance(context).saveUser(me, "sid=abc", "ana=chatpw");
        dataSource = BirthdateStore.getDataSource(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void friendsAndSearchComeFromTheGameServer() {
        assertEquals("bob", dataSource.getFriendsList().getList().get(0).getUsername());
        assertTrue(dataSource.getFriendsList().getList().get(0).isFavorite());
        assertEquals(Long.valueOf(9), dataSource.findUserByName("bob").getId());
        assertEquals("bobby", dataSource.getSuggestedOpponent("bo b").getList().get(0).getUsername());
        assertTrue(server.requests.contains("GET api/users/7/suggested-opponents?query=bo%20b "));
        try {
            dataSource.findUserByName("nobody");
            fail();
        } catch (ServerException e) {
            // FriendsManager reads the not-found code through IssueIdProvider
            assertEquals(4300, ((IssueIdProvider) e).getErrorCode());
        }
    }

    @Test
    public void addingAndRemovingAFriendTellsTheListeners() {
        final List<String> events = new ArrayList<>();
        dataSource.addFriendsListener(new AbusiveReportDataSource.FriendsDataSourceListener() {
            @Override
            public void onFriendAdded(Long id) {
                events.add("added " + id);
            }

            @Override
            public void onFriendRemoved(Long id) {
                events.add("removed " + id);
            }
        });
        dataSource.addFriend(9L);
        dataSource.removeFriend(9L);
        assertEquals("[added 9, removed 9]", events.toString());
        assertTrue(server.requests.contains("POST api/users/7/friends/9 "));
        assertTrue(server.requests.contains("DELETE api/users/7/friends/9 "));
    }

    @Test
    public void reportAndChatMenuActionsReachTheServer() throws Exception {
        AbusiveReportDTO report = new AbusiveReportDTO();
        report.setAbuserId(12);
        report.setReason(String.valueOf(AbusiveReportDTO.Reason.CHEATER.getId()));
        try {
            dataSource.sendReport(report);
            fail();
        } catch (ServerException alreadyReported) {
            assertEquals(3301, alreadyReported.getCode());
        }

        dataSource.followUser(9);
        dataSource.blockUser(9);
        long until = System.currentTimeMillis() + 5000;
        while (server.requests.size() < 3 && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertTrue(server.requests.contains("POST api/users/7/followees/9 "));
        assertTrue(server.requests.contains("POST api/users/7/blocked/9 "));
    }
}
