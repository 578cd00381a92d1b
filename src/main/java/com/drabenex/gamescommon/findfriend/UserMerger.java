/*
 * Contract for combining local and server friend lists into one list.
 */
package com.drabenex.gamescommon.findfriend;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.util.List;

public interface UserMerger {
	public List<UserDTO> merge(List<UserDTO> localFriends, List<UserDTO> serverFriends);
}
