package com.drabenex.pictionary.deeplink;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.pictionary.activity.DashboardTabsActivity;
import com.drabenex.pictionary.ui.report.realtime.other.RealTimeReportOtherReasonActivity;
import com.drabenex.pictionary.activity.TurnBasedDrawingActivity;
import com.drabenex.pictionary.activity.TurnBasedGuessingActivity;
import com.drabenex.pictionary.bonusroulette.BonusRouletteActivity;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.game_status.GameStatusActivity;
import com.drabenex.pictionary.ui.new_game.abtesting.turnbased.TurnBasedNewGameActivity;
import com.drabenex.pictionary.ui.new_game.newui.NewGameActivity;
import com.drabenex.pictionary.ui.rn_event_sketches.EventSketchesActivity;
import com.drabenex.pictionary.ui.rn_profile.RNProfileActivity;
import com.drabenex.pictionary.ui.rn_sketch_detail.RNSketchDetailActivity;
import com.drabenex.pictionary.ui.speedguess.SpeedGuessActivity;
import com.drabenex.pictionary.ui.speedguess.findopponent.SpeedGuessFindOpponentActivity;
import com.drabenex.pictionary.ui.speedguess.result.SpeedGuessResultActivity;

/**
 * Starts the game's screens from the given activity: each match DTO type opens its own screen
 * (draw, guess, pick a category, game status), plus the new-game, speed-guess, profile and
 * sketch screens the other screens lead to.
 */
public class ActivityNavigator {

    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openDrawing(GameMatchDrawDto match) {
        start(TurnBasedDrawingActivity.createDrawIntent(activity, match));
    }

    public void openGuessing(GameMatchGuessDto match) {
        start(TurnBasedGuessingActivity.createGuessIntent(activity, match));
    }

    public void openCategorySelection(GameMatchPickDto match) {
        start(CategorySelectionActivity.createTurnBasedIntent(activity, match));
    }

    /** The board game: category selection with no match. */
    public void openCategorySelectionDefault() {
        start(CategorySelectionActivity.createBoardGameIntent(activity));
    }

    /** Pass and play: the players alternate on this device. */
    public void openAlternateCategorySelection() {
        start(CategorySelectionActivity.createPassAndPlayIntent(activity));
    }

    public void openGameStatus(GameMatchHistoryDto match) {
        start(GameStatusActivity.newIntent(activity, match));
    }

    public void openRnProfile(String userId) {
        start(RNProfileActivity.createIntent(activity, userId));
    }

    /** The followers are listed on the user's React Native profile. */
    public void openFollowers(String userId) {
        openRnProfile(userId);
    }

    /** The followed users are listed on the user's React Native profile. */
    public void openFollowees(String userId) {
        openRnProfile(userId);
    }

    public void openSketchDetail(String sketchId) {
        start(RNSketchDetailActivity.createIntent(activity, sketchId));
    }

    public void openEventSketches() {
        start(EventSketchesActivity.createIntent(activity));
    }

    public void openSpeedGuessFindOpponent(String language) {
        start(SpeedGuessFindOpponentActivity.newIntent(activity, language));
    }

    public void openSpeedGuess(SpeedGuessMatch match) {
        start(SpeedGuessActivity.createIntent(activity, match));
    }

    public void openSpeedGuessResult(MatchResult result) {
        start(SpeedGuessResultActivity.createIntent(activity, result));
    }

    public void openBonusRoulette() {
        start(BonusRouletteActivity.createIntent(activity));
    }

    public void openNewGame() {
        start(NewGameActivity.newIntent(activity));
    }

    /** The new-game screen where the game mode (turn based, speed guess) is chosen. */
    public void openGameModes() {
        start(NewGameActivity.newIntent(activity));
    }

    /** The turn-based new-game screen: friends search and random opponent. */
    public void openOpponentFinder() {
        start(new Intent(activity, TurnBasedNewGameActivity.class));
    }

    public void navigateToMain() {
        start(DashboardTabsActivity.createIntent(activity));
    }

    /**
     * The real-time report's free-text reason; the comment comes back to the report screen.
     */
    public void openRealTimeReportOtherReason(int requestCode) {
        activity.startActivityForResult(RealTimeReportOtherReasonActivity.createIntent(activity), requestCode);
    }

    public void close() {
        activity.finish();
    }

    private void start(Intent intent) {
        activity.startActivity(intent);
    }
}
