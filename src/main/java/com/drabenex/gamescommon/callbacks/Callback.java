/*
 * Listener interface with one hook for accepting and one for cancelling.
 */
package com.drabenex.gamescommon.callbacks;

public interface Callback {
	
	public void onAccept();

	public void onCancel();

}
