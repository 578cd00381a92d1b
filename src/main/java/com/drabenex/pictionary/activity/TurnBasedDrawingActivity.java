/*
 * Full-screen activity that hosts the turn-based drawing fragment for a match passed in the
 * intent. A fresh start builds the fragment from the "match" extra and the optional preload flag.
 * A recreation finds the existing fragment by tag instead of adding a second one. A screen wake
 * lock is held from onCreate until onDestroy, and back presses go to the fragment.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.drawing.TurnBasedDrawingFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.ScreenWakeLock;

public class TurnBasedDrawingActivity extends ImmersiveActivity {

    private TurnBasedDrawingFragment drawingFragment;
    private ScreenWakeLock screenWakeLock;

    public static Intent createDrawIntent(Context context, GameMatchDrawDto match) {
        Intent intent = new Intent(context, TurnBasedDrawingActivity.class);
        intent.putExtra("match", match);
        return intent;
    }

    public static Intent createPreloadDrawIntent(Context context, GameMatchDrawDto match) {
        Intent intent = createDrawIntent(context, match);
        // The reader defaults this flag to false, so an intent from createDrawIntent alone means
        // no preload.
        intent.putExtra("preload_drawing", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            drawingFragment = TurnBasedDrawingFragment.newInstance((GameMatchDrawDto) extras.getSerializable("match"), extras.getBoolean("preload_drawing", false));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_container, drawingFragment, "DRAW_FRAGMENT")
                    .commit();
        } else {
            // Found by the tag given at creation, so back presses reach the restored fragment.
            drawingFragment = (TurnBasedDrawingFragment) getSupportFragmentManager().findFragmentByTag("DRAW_FRAGMENT");
        }

        screenWakeLock = new ScreenWakeLock(this);
        screenWakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        screenWakeLock.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so leaving this screen depends entirely on the fragment's
        // navigateBack.
        drawingFragment.navigateBack();
    }
}
