/*
 * An event named "like", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class LikeEvent extends BaseEvent {

	public LikeEvent() {
        super();
        setName("like");
    }
	
}
