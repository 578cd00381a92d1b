/*
 * Login event named "login" by default or by the caller, with a helper for email domains.
 */
package com.drabenex.gamescommon.tracking;

public class LoginEvent extends BaseEvent {
	
	public LoginEvent(String aEvent, String aParam, String aValue) {
		super();
		setName(aEvent);
		addParameter(aParam, aValue);
	}
	
	public LoginEvent(String aEvent) {
		super();
		setName(aEvent);
	}
	
	public static String extractEmailDomain(String aEmail) {
		if (aEmail.indexOf("@") != -1) {
			return aEmail.substring(aEmail.indexOf("@"));
		} else {
			return "error";
		}
	}

	public LoginEvent() {
		super();
		setName("login");
	}
	
	public void setType(String aValue) {
		addParameter("type", aValue);
    }
}
