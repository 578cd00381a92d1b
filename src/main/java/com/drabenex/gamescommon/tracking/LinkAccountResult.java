/*
 * Interface holding only a nested enum of three outcomes of an account-link attempt.
 */
package com.drabenex.gamescommon.tracking;

public interface LinkAccountResult {
	public enum LinkResult {
		ACCOUNT_NOT_CREATED,
		LINK_CANCELLED,
		JUST_LINKED
	}
}
