/*
 * Callback for a navigation event that receives a FragmentListener as its delegate.
 */
package com.drabenex.tools.navigation;

public interface NavigationListener {
	void onNavigate(FragmentListener fragmentDelegate);
}
