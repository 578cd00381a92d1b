/*
 * Static registry that passes login and logout events to every listener in the shared list, in
 * list order, on the calling thread.
 */
package com.drabenex.tools.social.facebook;

import java.util.ArrayList;
import java.util.List;

public class FacebookListeners {

	private static List<FacebookListener> listeners = new ArrayList<>();
	
	public interface FacebookListener{
		public void onLoggedIn();
		public void onLoggedOut();
	}
	
	public static void notifyLoggedIn(){
		for(FacebookListener listener : listeners){
			listener.onLoggedIn();
		}
	}
	
	public static void notifyLoggedOut(){
		for(FacebookListener listener : listeners){
			listener.onLoggedOut();
		}
	}
	
}
