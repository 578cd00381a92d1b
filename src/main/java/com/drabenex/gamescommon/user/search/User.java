package com.drabenex.gamescommon.user.search;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.menu.friends.FriendsTab;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class User {
    FriendsTab tab;
    List<? extends UserDTO> users;
    boolean flag;

    public FriendsTab getTab() {
        return tab;
    }

    public void setTab(FriendsTab tab) {
        this.tab = tab;
    }

    public List<? extends UserDTO> getUsers() {
        return users;
    }

    public void setUsers(List<? extends UserDTO> users) {
        this.users = users;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns a new User holding only the entries whose username, with the Facebook name appended
     * when shown, contains query. The parts join with no separator: "ana" + "Bob" gives "anaBob",
     * which "aB" matches. Returns null, not an empty User, when nothing matches.
     */
    public User filter(CharSequence query) {
        List<UserDTO> usersDTO = new ArrayList<UserDTO>();
        for (UserDTO user : users) {
            String nameSearched = user.getUsername()
                    + (user.getFb_show_name() ? user.getFacebook_name() : "");
            // The search text is matched literally, ignoring case
            Matcher matcher = Pattern.compile(
                    Pattern.quote(query.toString()), Pattern.CASE_INSENSITIVE).matcher(nameSearched);
            if (matcher.find()) {
                usersDTO.add(user);
            }
        }
        User user = null;
        if (!usersDTO.isEmpty()) {
            user = new User();
            user.setTab(tab);
            user.setFlag(flag);
            user.setUsers(usersDTO);
        }
        return user;
    }
}
