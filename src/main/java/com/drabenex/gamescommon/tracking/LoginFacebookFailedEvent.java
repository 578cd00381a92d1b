/*
 * An event named "login_fb_failed", with no parameters added by this class.
 */
package com.drabenex.gamescommon.tracking;

public class LoginFacebookFailedEvent extends BaseEvent {

	public LoginFacebookFailedEvent() {
		super();
		setName("login_fb_failed");
	}
}
