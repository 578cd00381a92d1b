package com.drabenex.gamescommon.findfriend;

import android.text.TextUtils;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.util.Comparator;

/**
 * Raw Comparator for UserDTO; any other element type fails with a ClassCastException.
 */
public class FacebookIdComparator implements Comparator {
	@Override
	public int compare(Object aObject1, Object aObject2) {
		return compareByFacebookId((UserDTO) aObject1, (UserDTO) aObject2);
	}

	/**
	 * FacebookId comparator. Compares 2 Users by FacebookId. A User with an empty FacebookId is placed after a User with one; two Users without a FacebookId compare as equal.
	 *
	 * @param aUser1 User 1
	 * @param aUser2 User 2
	 * @return As specified by Comparable.compareTo
	 */
	public int compareByFacebookId(UserDTO aUser1, UserDTO aUser2) {
		String facebookId1 = aUser1.getFacebook_id();
		String facebookId2 = aUser2.getFacebook_id();
		if (!TextUtils.isEmpty(facebookId1) && !TextUtils.isEmpty(facebookId2)) {
			// Ids compare as plain strings, so "10" sorts before "9".
			return facebookId1.compareTo(facebookId2);
		} else if (!TextUtils.isEmpty(facebookId1) && TextUtils.isEmpty(facebookId2)) {
			return -1;
		} else if (TextUtils.isEmpty(facebookId1) && !TextUtils.isEmpty(facebookId2)) {
			return 1;
		}
		return 0;
	}

}
