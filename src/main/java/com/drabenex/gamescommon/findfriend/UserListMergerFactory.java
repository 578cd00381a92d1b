/*
 * Merges exactly as UserListMerger does; create stores the given context, and init does nothing.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;

public final class UserListMergerFactory extends UserListMerger {

	private Context appContext;

	public static UserListMergerFactory create(Context aAppContext) {
		return new UserListMergerFactory(aAppContext);
	}

	private UserListMergerFactory(Context aAppContext) {
		appContext = aAppContext;
		init();
	}


	private void init() {
	}

}
