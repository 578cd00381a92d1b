/*
 * Event named "login_register_fb_ok" that stores the constructor's action under the "result" key.
 */
package com.drabenex.gamescommon.tracking;

public class LoginRegisterFacebookOkEvent extends BaseEvent {

	public LoginRegisterFacebookOkEvent(String action) {
		super();
		setName("login_register_fb_ok");
		addParameter("result", action);
	}
}
