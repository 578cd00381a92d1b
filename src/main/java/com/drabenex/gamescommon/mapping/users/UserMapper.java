/*
 * Turns one input of type IN into a list of search users.
 */
package com.drabenex.gamescommon.mapping.users;

import com.drabenex.gamescommon.user.search.User;

import java.util.List;

public interface UserMapper<IN> {

    public List<User> map(IN data);

}
