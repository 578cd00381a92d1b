package com.drabenex.gamescommon.datasource;

import android.net.Uri;

import com.drabenex.gamescommon.datasource.dto.AbusiveReportDTO;
import com.drabenex.gamescommon.datasource.dto.SuggestedOpponentDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserListDTO;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;

import org.springframework.http.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user's social calls on the game server: friends, search, follow, block, report,
 * birthdate, and the store products. Friend changes made here are told to the registered
 * listeners.
 */
public class AbusiveReportDataSource {

    public interface FriendsDataSourceListener {
        void onFriendAdded(Long id);

        void onFriendRemoved(Long id);
    }

    protected DataSourceFactory server;
    protected LoginDataSource loginDataSource;
    private final List<FriendsDataSourceListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Nothing to prepare: every call reads the session when it runs.
     */
    public void initialize() {
    }

    private String me() {
        return "users/" + loginDataSource.getUserId();
    }

    public UserListDTO getFriendsList() {
        return server.request(HttpMethod.GET, me() + "/friends", null, UserListDTO.class);
    }

    /**
     * The user with that username; a ServerException with code 4300 when there is none.
     */
    public UserDTO findUserByName(String name) {
        return server.request(HttpMethod.GET, "users/search?username=" + Uri.encode(name), null, UserDTO.class);
    }

    public SuggestedOpponentDTO getSuggestedOpponent(String query) {
        return server.request(HttpMethod.GET, me() + "/suggested-opponents?query=" + Uri.encode(query), null,
                SuggestedOpponentDTO.class);
    }

    public void addFriend(Long id) {
        server.exchange(HttpMethod.POST, me() + "/friends/" + id, null);
        for (FriendsDataSourceListener listener : listeners) {
            listener.onFriendAdded(id);
        }
    }

    public void removeFriend(Long id) {
        server.exchange(HttpMethod.DELETE, me() + "/friends/" + id, null);
        for (FriendsDataSourceListener listener : listeners) {
            listener.onFriendRemoved(id);
        }
    }

    public void inviteUser(Long id) {
        server.exchange(HttpMethod.POST, me() + "/invitations/" + id, null);
    }

    public void createChat(Long id) {
        server.exchange(HttpMethod.POST, me() + "/chats/" + id, null);
    }

    public void followUser(long id) {
        server.exchange(HttpMethod.POST, me() + "/followees/" + id, null);
    }

    public void unfollowUser(long id) {
        server.exchange(HttpMethod.DELETE, me() + "/followees/" + id, null);
    }

    public void blockUser(long id) {
        server.exchange(HttpMethod.POST, me() + "/blocked/" + id, null);
    }

    public void unblockUser(long id) {
        server.exchange(HttpMethod.DELETE, me() + "/blocked/" + id, null);
    }

    /**
     * A ServerException with code 3301 when the player was already reported.
     */
    public void sendReport(AbusiveReportDTO report) {
        server.exchange(HttpMethod.POST, me() + "/reports", report);
    }

    public void setBirthdate(Date birthdate) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthdate);
        server.exchange(HttpMethod.PUT, me() + "/birthdate", Collections.singletonMap("birthdate", date));
    }

    public ProductListDTO getShopProducts() {
        return server.getProducts();
    }

    public ProductListDTO getProductList() {
        return server.getProducts();
    }

    public void addFriendsListener(FriendsDataSourceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFriendsListener(FriendsDataSourceListener listener) {
        listeners.remove(listener);
    }
}
