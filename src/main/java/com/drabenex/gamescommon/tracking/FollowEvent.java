/*
 * An event named "follow", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class FollowEvent extends BaseEvent 
{
	public FollowEvent() 
	{
		super();
		setName("follow");
	}
	
}
