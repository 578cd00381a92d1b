package com.drabenex.pictionary.turnbasedguess;

import android.app.Activity;

import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.turnbasedguess.result.TurnBasedGuessResultActivity;

/**
 * The app's navigator with the turn-based guess screens.
 */
public class TurnBasedGuessNavigator extends ActivityNavigator {

    private final Activity activity;

    public TurnBasedGuessNavigator(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void openGuess(long matchId, String source) {
        activity.startActivity(TurnBasedGuessActivity.Companion.createIntent(activity, matchId, source));
    }

    public void openResult(long matchId, String source) {
        activity.startActivity(TurnBasedGuessResultActivity.createIntent(activity, matchId, source));
    }
}
