/*
 * Hosts the turn-based guessing fragment for a match sent as the "GUESS_MATCH" extra and keeps the
 * screen awake from onCreate to onDestroy. A first start adds the fragment under the tag
 * "FRAGMENT"; after recreation it is looked up by that tag. The status bar is tinted on Lollipop
 * and later, fonts go through the Calligraphy context wrapper, and activity results are passed on
 * to the shop manager.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.guessing.TurnBasedGuessingFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.ui.ScreenWakeLock;

public class TurnBasedGuessingActivity extends AppCompatActivity {

    private TurnBasedGuessingFragment guessingFragment;
    private ScreenWakeLock screenWakeLock;

    public static Intent createGuessIntent(Context context, GameMatchGuessDto match) {
        Intent intent = new Intent(context, TurnBasedGuessingActivity.class);
        intent.putExtra("GUESS_MATCH", match);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {

            guessingFragment = TurnBasedGuessingFragment.newInstance((GameMatchGuessDto) getIntent().getSerializableExtra("GUESS_MATCH"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_container, guessingFragment, "FRAGMENT")
                    .commit();
        } else {
            // Recreated activities reuse the fragment restored by the fragment manager, so it is
            // not added twice.
            guessingFragment = (TurnBasedGuessingFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT");
        }
        screenWakeLock = new ScreenWakeLock(this);
        screenWakeLock.acquire();
        configureStatusBar();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        screenWakeLock.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity's default back handling runs only when the fragment reports that it did not
        // handle the press.
        if (!guessingFragment.handleBackPress()) {
            super.onBackPressed();
        }
    }

    private void configureStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            final Window window = getWindow();
            // setStatusBarColor takes effect only with system-bar backgrounds enabled and
            // translucent status off, hence the two flag changes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so that shop flows begun on this screen get their outcome.
        PictionaryApplication.getInstance().getShopManager().onActivityResult(requestCode, resultCode, data);
    }
}
