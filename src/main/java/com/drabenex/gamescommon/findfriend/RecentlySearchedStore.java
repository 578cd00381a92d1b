/*
 * Persists up to five recently searched app users as JSON in private shared preferences and keeps
 * a parsed copy in memory. context must be set and loadRecent called before the other methods are
 * used. Each change is written, committed and read back.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserListDTO;
import com.drabenex.tools.helpers.ContextHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RecentlySearchedStore {

    protected Context context;

    private UserListDTO recentList = null;

    public void loadRecent() {
        String json;
        SharedPreferences sharedPreferences = context.getSharedPreferences(RecentlySearchedStore.class.getName(), Context.MODE_PRIVATE);
        // The default is an empty JSON object, so a missing entry parses to a UserListDTO whose
        // list may be null; addRecent and updateFavorite check for that.
        json = sharedPreferences.getString("Recently_searched", "{ }");
        Gson gson = ContextHolder.getGson();
        recentList = gson.fromJson(json, UserListDTO.class);
    }

    public void addRecent(UserDTO user) {
        if (recentList == null || recentList.getList() == null) {
            recentList = new UserListDTO();
            recentList.setList(new ArrayList<UserDTO>());
        }
        // Only app users are kept. The user is removed first, so a repeat search moves that user
        // to the front instead of listing them twice, matched by UserDTO equality.
        if (user != null && user.getIs_app_user()) {

            List<UserDTO> tempList = recentList.getList();
            tempList.remove(user);

            tempList.add(0, user);
            // Example: adding a sixth entry to five makes six, and subList keeps the first five,
            // which drops the oldest.
            if (tempList.size() > 5) {
                tempList = tempList.subList(0, 5);
            }
            recentList.setList(tempList);
            recentList.setTotal((long) tempList.size());
            save();
        }
    }

    public void setFavorite(Long userId, boolean isFavorite) {
        UserDTO user = new UserDTO(userId);
        user.setIsFavorite(isFavorite);
        updateFavorite(user);
    }

    public void updateFavorite(UserDTO user) {
        if (recentList == null || recentList.getList() == null) {
            return;
        }
        // The stored entry equal to the given user gets its favorite flag. A user with no match
        // changes nothing and skips the save.
        if(recentList.getList().contains(user)){
            recentList.getList().get(recentList.getList().indexOf(user)).setIsFavorite(user.isFavorite());
            save();
        }
    }

    private void save() {
        String searchedJson;
        SharedPreferences sharedPreferences;

        Gson gson = ContextHolder.getGson();
        searchedJson = gson.toJson(recentList);

        sharedPreferences = context.getSharedPreferences(RecentlySearchedStore.class.getName(), Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString("Recently_searched", searchedJson);
        editor.commit();
        // Reading back replaces recentList with a freshly parsed copy, so the subList view from
        // addRecent is not kept.
        String searchedJsonSaved = sharedPreferences.getString("Recently_searched", "{ }");
        recentList = gson.fromJson(searchedJsonSaved, UserListDTO.class);
    }

    public UserListDTO getRecentList() {
        return recentList;
    }

    public void clearRecent() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(RecentlySearchedStore.class.getName(), Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString("Recently_searched", "{ }");
        editor.commit();
        Gson gson = ContextHolder.getGson();
        recentList = gson.fromJson("{ }", UserListDTO.class);
    }

}
