/*
 * Merges local and server friends: server users whose Facebook id matches no local user are
 * inserted into a copy of the local list kept sorted by id. The result is then sorted by name with
 * a primary-strength Collator, which ignores case and accent differences.
 */
package com.drabenex.gamescommon.findfriend;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserListMerger implements UserMerger {

	@Override
	public List<UserDTO> merge(List<UserDTO> localFriends, List<UserDTO> serverFriends) {
		List<UserDTO> mergedUsers;
		if (!localFriends.isEmpty()) {
			mergedUsers = new ArrayList<UserDTO>(localFriends);
			FacebookIdComparator facebookIdComparator = new FacebookIdComparator();
			Collections.sort(mergedUsers, facebookIdComparator);
			for (UserDTO u : serverFriends) {
				int idx = Collections.binarySearch(mergedUsers, u, facebookIdComparator);
				// Example: local ids a, c and server b give -2, insertion point 1, so b goes
				// between them. Empty ids compare equal, so an id-less server user is skipped when
				// a local user also has no id.
				if (idx < 0) {
					mergedUsers.add(-idx - 1, u);
				}
			}
		} else {
			mergedUsers = new ArrayList<UserDTO>(serverFriends);
		}
		Collator collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY);
		Collections.sort(mergedUsers, new UserNameComparator(collator));
		return mergedUsers;
	}

}
