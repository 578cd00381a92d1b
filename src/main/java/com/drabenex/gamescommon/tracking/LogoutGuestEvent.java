/*
 * Event named "logout_guest" through a getName override, recording the chosen option under
 * "option_selected".
 */
package com.drabenex.gamescommon.tracking;

public class LogoutGuestEvent extends BaseEvent {
	public void setOptionSelected(String aValue) {
        addParameter("option_selected", aValue);
    }

	@Override
	public String getName() {
		return "logout_guest";
	}

}
