/*
 * An event named "unlink_account", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class UnlinkAccountEvent extends BaseEvent {
	public UnlinkAccountEvent() {
        super();
        setName("unlink_account");
    }
	
}
