/*
 * Event whose name is fixed to "guest_signup" by overriding getName, with an optional "type"
 * parameter.
 */
package com.drabenex.gamescommon.tracking;

public class GuestSignupEvent extends BaseEvent {

	public void setType(String aValue) {
		addParameter("type", aValue);
	}
	
	@Override
	public String getName() {
		return "guest_signup";
	}
}
