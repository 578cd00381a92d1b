/*
 * Callback that receives a support-library Fragment when it changes.
 */
package com.drabenex.tools.navigation;

import android.support.v4.app.Fragment;

public interface FragmentListener {
	void onFragmentChanged(Fragment fragment);
}
