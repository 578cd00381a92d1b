/*
 * Forced-update event whose name depends on the UpdateType given, with an optional user version
 * parameter.
 */
package com.drabenex.gamescommon.tracking;

public class UpdateForcedEvent extends BaseEvent 
{
	public enum UpdateType{
		SHOW, OK
	}
	
	public UpdateForcedEvent(UpdateType aType) 
	{
		super();
		// Only SHOW gives "update_forced_show"; OK and also null fall to "update_forced_ok".
		if(aType == UpdateType.SHOW){
			setName("update_forced_show");
		}
		else { 
			setName("update_forced_ok");
		}
		
	}
	
	public void setUserVersion(String aValue) 
	{
    	addParameter("user_version", aValue);
    }
	
}
