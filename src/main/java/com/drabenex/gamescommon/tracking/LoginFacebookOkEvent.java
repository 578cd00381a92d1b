/*
 * Event named "login_fb_ok" that stores the constructor's action under the "result" key.
 */
package com.drabenex.gamescommon.tracking;

public class LoginFacebookOkEvent extends BaseEvent {

	public LoginFacebookOkEvent(String action) {
		super();
		setName("login_fb_ok");
		addParameter("result", action);
	}
	
}
