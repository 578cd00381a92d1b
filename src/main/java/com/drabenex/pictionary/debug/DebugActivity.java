/*
 * Hosts the shared debug screen as a single fragment. It closes itself when that fragment reports
 * it is done through its Callbacks interface, and newIntent gives callers a ready intent to start
 * it.
 */
package com.drabenex.pictionary.debug;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.login.ui.DebugFragment;
import com.drabenex.tools.navigation.BaseFragmentActivity;

public class DebugActivity extends BaseFragmentActivity implements DebugFragment.Callbacks {

    public static Intent newIntent(Context context) {
        return new Intent(context, DebugActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return DebugFragment.newInstance();
    }

    @Override
    public void onClose() {
        // Ends the activity, which returns the user to the screen that launched it.
        finish();
    }

}
