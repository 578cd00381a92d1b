/*
 * Account-linking event whose name comes from a getName override returning "link_account", with
 * setters that add the "type", "from" and "user_type" parameters independently.
 */
package com.drabenex.gamescommon.tracking;

public class LinkAccountEvent extends BaseEvent {
	public void setType(String aValue) {
        addParameter("type", aValue);
    }
	
	public void setFrom(String aValue) {
        addParameter("from", aValue);
    }
	
	public void setUserType(String aValue){
		addParameter("user_type", aValue);
	}
	
	@Override
	public String getName() {
		return  "link_account";
	}
}
