/*
 * An event named "logout", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class LogoutEvent extends BaseEvent {

	public LogoutEvent() {
        super();
        setName("logout");
    }
}
