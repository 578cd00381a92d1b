/*
 * Hosts the free-guessing screen for one sketch and forwards system events to its single fragment.
 * The static intent builders put a sketch id and a like/share flag into extras. On first creation
 * onCreate turns those extras into a FreeGuessingFragment added under a fixed tag; after
 * recreation it finds that fragment again by the same tag. Back presses, purchase results and the
 * screen wake lock are all handled here around the fragment's lifetime.
 */
package com.drabenex.pictionary.freeguessing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.ScreenWakeLock;

public class FreeGuessingActivity extends AppCompatActivity {

    private static final String SKETCH_ID = "SKETCH_ID";
    private static final String SHOW_LIKE_SHARE = "SHOW_LIKE_SHARE";

    private FreeGuessingFragment fragment;
    private ScreenWakeLock activityHelper;

    public static Intent newIntent(Context context, long sketchId) {
        Intent intent = new Intent(context, FreeGuessingActivity.class);
        intent.putExtra(SKETCH_ID, sketchId);
        intent.putExtra(SHOW_LIKE_SHARE, false);
        return intent;
    }

    /**
     * Builds the plain intent first, then overwrites its false like/share extra with true, so the
     * two builders differ only in that flag.
     */
    public static Intent newLikeShareIntent(Context context, long sketchId) {
        Intent intent = newIntent(context, sketchId);
        intent.putExtra(SHOW_LIKE_SHARE, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // A null bundle means a first launch. After recreation the fragment manager has already
        // restored the fragment, so adding a new one here would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Missing extras fall back to sketch id 0 and like/share true.
            fragment = FreeGuessingFragment.newInstance(
                    intent.getLongExtra(SKETCH_ID, 0),
                    intent.getBooleanExtra(SHOW_LIKE_SHARE, true));

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_container, fragment, "FREE_GUESSING_FRAGMENT")
                    .commit();
        } else {
            // The tag must match the one used in the add transaction above, or fragment stays null
            // and back handling fails.
            fragment = (FreeGuessingFragment) getSupportFragmentManager().findFragmentByTag("FREE_GUESSING_FRAGMENT");
        }

        // The lock is acquired for the whole activity lifetime and released in onDestroy.
        activityHelper = new ScreenWakeLock(this);
        activityHelper.acquire();

        setupStatusBar();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        activityHelper.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // A true result means the fragment consumed the press, so the activity does not close.
            boolean handled = fragment.handleBackPress();
            if (!handled) {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            // Fall back to the default back handling when the fragment cannot handle it
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the shop manager, whatever the request code.
        PictionaryApplication.getInstance().getShopManager().handleActivityResult(requestCode, resultCode, data);
    }

    private void setupStatusBar() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.primary));
            }
        }
    }
}
