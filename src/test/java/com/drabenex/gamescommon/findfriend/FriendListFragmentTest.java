package com.drabenex.gamescommon.findfriend;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.datasource.KeyValueStoreProvider;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.profile.friends.FriendsListAdapter;
import com.drabenex.tools.navigation.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class FriendListFragmentTest {

    /** A screen that picks a user from the friend list, as the game's new-chat screen does. */
    public static class Host extends BaseFragmentActivity implements FriendListFragment.FriendActionListener {
        final List<UserDTO> selected = new ArrayList<>();
        protected Fragment createFragment() { return FriendListFragment.newInstance(false, false); }
        public void onFriendAdded(UserDTO user) { }
        public void onUserSelected(UserDTO user) { selected.add(user); }
        public void onFriendRemoved(UserDTO user) { }
    }

    private static List<String> shownUsers(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof FriendsListAdapter) {
                names.add(((FriendsListAdapter) item).getUser().getUsername());
            }
        }
        return names;
    }

    private static void settle(GamesTestSupport.Server server, String request) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!server.requests.toString().contains(request) && System.currentTimeMillis() < until);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void friendsAreListedAndASearchAddsTheServersSuggestions() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, DataSourceFactory.class, BirthdateStore.class,
                AppFriendsManager.class, KeyValueStoreProvider.class, AppRecentlySearchedStore.class);
        AtomicBoolean added = new AtomicBoolean();
        GamesTestSupport.Server server = GamesTestSupport.server((method, path, body) -> {
            added.compareAndSet(false, path.equals("api/users/7/friends/11"));
            if (path.equals("api/users/7/friends")) {
                return new String[]{"200", "{\"list\":[{\"id\":9,\"username\":\"bob\"}" + (added.get() ? ",{\"id\":11,\"username\":\"bobby\"}" : "") + "]}"};
            }
            return new String[]{"200", "{\"list\":[{\"id\":11,\"username\":\"bobby\"}]}"};
        });
        DataSourceFactory.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(server.url());
        ContextLoginDataSource.getInstance(RuntimeEnvironment.getApplication()).saveUser(new UserDTO(7L), "sid=abc", null);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        settle(server, "GET api/users/7/friends");
        ListView list = (ListView) host.findViewById(R.id.friend_list);
        assertEquals("[bob]", shownUsers(list).toString());

        EditText search = (EditText) host.findViewById(R.id.searchField);
        search.setText("bob");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(server, "GET api/users/7/suggested-opponents?query=bob ");
        assertTrue(server.requests.contains("GET api/users/7/suggested-opponents?query=bob "));
        assertEquals("[bob, bobby]", shownUsers(list).toString());

        list.performItemClick(null, 2, 0);
        assertEquals("bob", host.selected.get(0).getUsername());

        // Adding bobby from the results (the row's menu) and leaving the search shows the list read anew.
        list.getChildAt(3 - list.getFirstVisiblePosition()).showContextMenu();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle(server, "POST api/users/7/friends/11");
        host.findViewById(R.id.clearFilterButton).performClick();
        settle(server, "POST api/users/7/friends/11 , GET api/users/7/friends");
        assertEquals("[bob, bobby]", shownUsers(list).toString());
        server.stop();
    }
}
