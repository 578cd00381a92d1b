package com.drabenex.gamescommon.datasource;

import android.content.Context;

import com.drabenex.gamescommon.datasource.local.LocalDataStore;
import com.drabenex.gamescommon.findfriend.FriendsManager;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.tools.common.providers.ContextResourceProvider;
import com.drabenex.tools.common.providers.ContextServiceProvider;
import com.drabenex.tools.helpers.ContextSingleton;

import org.springframework.http.HttpMethod;

import java.util.Date;

/**
 * The friends' data of the signed-in user: a user's profile from the game server, and which
 * friends a chat was opened with.
 */
public class FriendsDataSource {

    public interface Callback {
        void onUserDataLoaded(UserDTO user);

        void onError(Exception e);
    }

    protected ContextSingleton contextSingleton;
    protected ContextServiceProvider serviceProvider;
    protected LoginSessionProvider loginSessionProvider;
    protected LoginDataSource loginDataSource;
    protected ContextResourceProvider resourceProvider;
    protected NotificationFilterHub notificationFilterHub;
    protected FriendsManager friendsManager;
    protected Context appContext;
    protected LocalDataStore localDataStore;
    private DataSourceFactory server;

    protected void initialize() {
        server = DataSourceFactory.getInstance(appContext);
    }

    /**
     * Loads the user's profile as it is now; the date tells the server what the caller last saw.
     */
    public void loadUserData(Long userId, Date date, Callback callback) {
        try {
            UserDTO user = server.request(HttpMethod.GET,
                    "users/" + userId + (date != null ? "?since=" + date.getTime() : ""), null, UserDTO.class);
            callback.onUserDataLoaded(user);
        } catch (RuntimeException e) {
            callback.onError(e);
        }
    }

    public void setChatOpened(boolean opened, Long userId) {
        localDataStore.setBoolean("chat_opened_" + loginDataSource.getUserId() + "_" + userId, opened);
    }
}
