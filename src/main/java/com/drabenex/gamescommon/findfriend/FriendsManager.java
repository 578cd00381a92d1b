/*
 * Keeps the signed-in user's friend list in memory and in a key-value cache, with the list's owner
 * and last update time in shared preferences. getFriends returns the held list at once. When a
 * refresh is due, it fetches the server list in the background, then links Facebook and merges
 * app-using Facebook friends into that list, reporting each stage to the listener. Subclasses must
 * set the protected collaborators and call loadPreferences before use. findFriendByName looks up a
 * single user and passes it to a selection listener.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.appconfig.AppConfigStore;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.datasource.KeyValueStore;
import com.drabenex.gamescommon.datasource.dto.AppConfigDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserListDTO;
import com.drabenex.gamescommon.login.ui.EmailLoginFragment;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.utils.Logger;
import com.drabenex.tools.b.IssueIdProvider;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.social.facebook.model.FacebookUser;
import com.drabenex.tools.task.AsyncAction;

import java.util.ArrayList;
import java.util.List;

public class FriendsManager {

    public interface FriendsListListener {
        public void onFriendsLoaded(UserListDTO friends);
    }

    public interface FriendSelectListener {
        public void onFriendSelected(FragmentActivity activity, UserDTO friend);
    }

    protected Context context;
    protected KeyValueStore cache;

    protected AppConfigStore appConfigStore;
    protected AbusiveReportDataSource friendsDataSource;
    protected LoginDataSource userSession;
    protected SocialManager facebookLinker;
    protected RecentlySearchedStore recentlySearched;
    protected FacebookManager facebookFriends;
    protected UserMerger friendsMerger;
    /**
     * Holds the friend_list_owner preferences file, which stores both the owner id and the last
     * update time.
     */
    private SharedPreferences preferences;

    /**
     * refreshRequested forces one refresh on the next shouldRefresh call. loading blocks
     * time-based refreshes while a load runs. isLoaded needs loaded to be true and loading to be
     * false.
     */
    private boolean refreshRequested = false;
    private boolean loading = false;
    private boolean loaded = false;
    private UserListDTO friendList;

    public void loadPreferences() {
        preferences = context.getSharedPreferences("friend_list_owner", Context.MODE_PRIVATE);
    }

    /**
     * Records the current user as owner and caches the list before normalizing it, but does not
     * touch friend_list_update_time, so shouldRefresh still judges age from the last fetch.
     */
    public void setFriendList(UserListDTO friendList) {
        loaded = true;
        preferences.edit()
        .putLong("friend_list_owner", userSession.getUserId())
        .commit();
        cache.put("friend_list", friendList);
        this.friendList = normalizeFriendList(friendList);
    }

    /**
     *
     * @param activity
     * @return the list of friends when is in cache at the moment
     */
    public UserListDTO getFriends(FriendsListListener listener, FragmentActivity activity){
        loaded = false; // solicito nuevo refresh, por tanto, es false antes de poblarlo
        if (!userSession.isUserSignedIn()){
            return normalizeFriendList(null);
        }

        // -1 stands for nothing saved, so a first run is treated like a user change. When the
        // owner differs, recent searches and the held list are cleared and a refresh is forced.
        // Otherwise the list is read from cache only when none is held.
        final long savedId = preferences.getLong("friend_list_owner", -1);
        if (savedId != userSession.getUserId()) {
            recentlySearched.clearRecent();
            friendList = normalizeFriendList(null);
            requestRefresh();
        } else if (friendList == null) {
            friendList = cache.get("friend_list", UserListDTO.class);
        }
        if (shouldRefresh()) {
            refreshDrabenexFriends(listener, activity);
        }
        // Returns whatever is held now; a refresh started above reports later through the
        // listener.
        return friendList;
    }

    protected void markFriendListUpdated() {
        preferences.edit()
        .putLong("friend_list_update_time", System.currentTimeMillis())
        .putLong("friend_list_owner", userSession.getUserId())
        .commit();
    }


    /**
     * Recarga los amigos de Facebook.
     */
    public void refreshFacebookFriends(final FragmentActivity activity, final FriendsListListener listener, final boolean refreshLink) {
        // loading is cleared on every outcome: link error, cancel, friends error, and friends
        // success whether or not the list is empty.
        loading = true;
        facebookLinker.linkFacebook(activity, new SocialManager.SocialCallback() {

            @Override
            public void onSuccess() {
                Logger.info("FriendsManager", "Getting Facebook friends");
                facebookFriends.getFriends(new FacebookManager.FriendsCallback<List<FacebookUser>>() {
                    @Override
                    public void onSuccess(List<FacebookUser> facebookFriends) {
                        // A null or empty Facebook list leaves the held list, the cache and the
                        // update time as they are.
                        if (facebookFriends != null && !facebookFriends.isEmpty()) {
                            List<UserDTO> merged = friendsMerger.merge(friendList.getList(), fromFacebookFriends(facebookFriends));
                            // The merged entries replace the held list's contents, and that same
                            // object is then cached and passed to the listener.
                            friendList.setList(merged);
                            markFriendListUpdated();
                            cache.put("friend_list", friendList);
                            listener.onFriendsLoaded(friendList);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Logger.info("FriendsManager", "Error cargando los amigos de Facebook: " + errorMessage);
                        loading = false;
                    }
                }, refreshLink);
            }

            @Override
            public void onError() {
                Logger.info("FriendsManager", "Error linkeadndo a Facebook");
                loading = false;
            }

            @Override
            public void onCancel() {
                loading = false;
            }
        });
    }

    /**
     * Keeps only Facebook users marked as having the app; installed values of null or false are
     * skipped. Each kept user becomes a UserDTO with no app id, its Facebook id and name, name and
     * picture shown, and marked as favorite.
     */
    private List<UserDTO> fromFacebookFriends(List<FacebookUser> facebookFriends) {
        List<UserDTO> users = new ArrayList<UserDTO>();
        for (FacebookUser fbuser : facebookFriends) {
            Boolean installed = fbuser.getInstalled();
            if (installed != null && installed) {
                UserDTO user = new UserDTO();

                user.setId(null);
                user.setFacebook_id(fbuser.getId());
                user.setFacebook_name(fbuser.getName());
                user.setFb_show_name(true);
                user.setFb_show_picture(true);
                user.setIs_app_user(true);
                user.setIsFavorite(true);

                users.add(user);
            }
        }

        return users;

    }

    private void refreshDrabenexFriends(final FriendsListListener listener, final FragmentActivity activity) {
        // loading takes the value that execute returns, and both callbacks set it back to false
        // after starting the Facebook step.
        loading = new AsyncAction<FragmentActivity, UserListDTO>() {

            @Override
            public Object doInBackground() {
                return friendsDataSource.getFriendsList();
            }

            @Override
            protected void onSuccess(FragmentActivity activity, UserListDTO friendList) {
                Logger.info("FriendsManager", "Getting Drabenex Friends");

                // The listener sees the server list first, and refreshFacebookFriends merges
                // Facebook friends in afterwards and reports again.
                FriendsManager.this.friendList = normalizeFriendList(friendList);
                markFriendListUpdated();
                cache.put("friend_list", FriendsManager.this.friendList);
                listener.onFriendsLoaded(FriendsManager.this.friendList);

                refreshFacebookFriends(activity, listener, true);
                loading = false;
            }

            @Override
            protected void onFailure(FragmentActivity activity, Exception e) {
                super.onFailure(activity, e);
                Logger.error("FriendsManager", "Exception Getting Drabenex Friends");
                // On failure the held list is reset to empty, the cache and update time stay
                // untouched, and the Facebook step still runs.
                friendList = normalizeFriendList(null);
                refreshFacebookFriends(activity, listener, true);
                loading = false;
            }
        }.execute(activity);
    }

    /**
     * Null or list-less input becomes an empty list with total 0; otherwise the same object is
     * returned. Every entry is marked favorite either way.
     */
    private UserListDTO normalizeFriendList(UserListDTO list) {
        if (list == null || list.getList() == null) {
            list = new UserListDTO();
            list.setList(new ArrayList<UserDTO>());
            list.setTotal(0l);
        }

        for (UserDTO u : list.getList()) {
            u.setIsFavorite(true);
        }
        return list;
    }

    private boolean shouldRefresh() {
        if (refreshRequested) {
            refreshRequested = false;
            return true;
        } else {
            // Example: with a TTL of 3600 and the last update 5000 seconds ago, delta 5000 exceeds
            // it, so a refresh runs unless a load is in progress. A missing update time reads as
            // 0, so delta becomes the full epoch age and a refresh is due.
            AppConfigDTO config = appConfigStore.getAppConfig(new AppConfigDTO(), AppConfigDTO.class);
            final long lastUpdate = preferences.getLong("friend_list_update_time", 0);
            long delta = (System.currentTimeMillis() - lastUpdate) / 1000;
            return !loading && config != null && delta > config.getFriendsPanelFriendsTTL();
        }
    }

    /**
     * Also sets loaded, so isLoaded can be true before any list arrives if no load is running.
     */
    public void requestRefresh() {
        refreshRequested = true;
        loaded = true;
    }

    /**
     * findFriendByName
     *
     * @param name : full text search user
     */
    public void findFriendByName(final FragmentActivity activity, final String name , final FriendSelectListener listener) {
        new AsyncAction<FragmentActivity, UserDTO>() {

            @Override
            public Object doInBackground() throws Exception {
                return loadUser();
            }

            public UserDTO loadUser() throws Exception {
                return friendsDataSource.findUserByName(name);
            }

            @Override
            protected void onSuccess(FragmentActivity activity, UserDTO user) {
                super.onSuccess(activity, user);
                // A null user means no match, so the not-found message is shown instead of calling
                // the listener.
                if (user != null) {
                    listener.onFriendSelected(activity, user);
                } else {
                    Toast.makeText(activity, AppResources.Strings.your_friend_account, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onFailure(FragmentActivity activity, Exception exception) {
                // An unknown-account error shows the same not-found message and turns off the
                // generic error before the base handling runs.
                if (exception instanceof IssueIdProvider && ((IssueIdProvider) exception).getErrorCode() == EmailLoginFragment.ERROR_UNKNOWN_ACCOUNT) {
                    Toast.makeText(activity, AppResources.Strings.your_friend_account, Toast.LENGTH_SHORT).show();
                    setShowError(false); //No se muestra el error genérico
                }
                super.onFailure(activity, exception);
            }

        }.execute(activity);
    }

    public boolean isLoaded() {
        return loaded && !loading;
    }
}
