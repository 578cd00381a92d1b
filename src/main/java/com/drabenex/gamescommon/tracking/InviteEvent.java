/*
 * An event named "invite", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class InviteEvent extends BaseEvent {
	
	public InviteEvent() {
        super();
        setName("invite");
    }
	
}
