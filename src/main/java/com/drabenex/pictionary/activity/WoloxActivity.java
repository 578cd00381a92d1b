/*
 * Base screen that drives a fixed start-up order: set the subclass layout, bind views and start
 * the focus helper. It then checks the intent extras and either builds the content and calls
 * onContentReady, or shows an error toast and finishes. Subclasses supply the layout, the content
 * and the check. Back presses go first to the hosted fragments, and the base context is wrapped
 * for custom fonts.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.tools.ui.FocusHelper;

public abstract class WoloxActivity extends FragmentActivity {

    protected FocusHelper focusHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        // This runs before the check, so the focus helper exists even on a screen that is about to
        // finish.
        initFocusHandler();
        if (validateArguments(getIntent().getExtras())) {
            setupContent();
            onContentReady();
        } else {
            // The class name with "Activity" replaced by "View" fills the message; for example,
            // SelectCategoryActivity gives SelectCategoryView.
            showToast(getString(R.string.error_parameters, getClass().getSimpleName().replace("Activity", "View")));
            finish();
        }
    }

    protected void initFocusHandler() {
        focusHandler = new FocusHelper(this);
        focusHandler.init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        focusHandler.onWindowFocusChanged(hasFocus);
    }

    protected boolean validateArguments(Bundle arguments) {
        return true;
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        // commit() schedules the transaction, so the fragment is attached later, not when this
        // returns.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commit();
    }

    protected abstract int getLayoutResource();

    protected abstract void setupContent();

    /**
     * This method is called just after the content
     * of this activity is initialized
     */
    protected abstract void onContentReady();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) item closes this screen rather than navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    /*
    This dispatches the event to the Fragments, and if any of them
    has returned true in the onBackPressed() we stop if method here
     */
    @Override
    public void onBackPressed() {

        // instanceof also skips null entries. The first fragment that handles the press stops the
        // loop, so later fragments are not asked.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                boolean handledEvent = ((BaseFragment) fragment).onBackPressed();
                if (handledEvent){
                    return;
                }
            }
        }

        // Reached only when no fragment took the press: the back sound plays, then the default
        // behaviour runs.
        SoundPlayer.playSound(R.raw.sfx_back);
        super.onBackPressed();
    }
}
