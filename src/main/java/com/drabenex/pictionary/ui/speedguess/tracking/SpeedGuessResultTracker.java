/*
 * Sends analytics for Speed Guess by mapping each GameEventListener callback to one AnalyticsEvent
 * through Tracking.track. Three helpers build the attributes: per-round values read from the
 * current match, purchase values that add a price key to those round values, and match-result
 * totals. The stored context is used for every track call.
 */
package com.drabenex.pictionary.ui.speedguess.tracking;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import java.util.Locale;

public class SpeedGuessResultTracker implements GameEventListener {

    private final Context context;

    public SpeedGuessResultTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // onStart sends navSgFind, and onEnd below sends sgStart.
        Tracking.track(context, AnalyticsEvent.navSgFind);
    }

    @Override
    public void onEnd() {
        Tracking.track(context, AnalyticsEvent.sgStart);
    }

    /**
     * Scored and joined both send sgDrawing. Joined always reports seconds_remaining as 0.
     */
    @Override
    public void onPlayerScored(long sketchId, String word, int remainingSeconds) {
        Attributes attributes = new Attributes();
        attributes.putLong("sketch_id", sketchId);
        attributes.putString("word", word);
        attributes.putInt("seconds_remaining", remainingSeconds);
        Tracking.track(context, AnalyticsEvent.sgDrawing, attributes);
    }

    @Override
    public void onPlayerJoined(long sketchId, String word) {
        Attributes attributes = new Attributes();
        attributes.putLong("sketch_id", sketchId);
        attributes.putString("word", word);
        attributes.putInt("seconds_remaining", 0);
        Tracking.track(context, AnalyticsEvent.sgDrawing, attributes);
    }

    @Override
    public void onResultReady(MatchResult matchResult) {
        Attributes attributes = buildMatchParams(matchResult);
        // Only this event carries a reward attribute, and it needs the result's chest reward to be
        // present.
        attributes.putString("reward", getRewardName(matchResult.getResult().getChestReward()));

        Tracking.track(context, AnalyticsEvent.sgWon, attributes);
    }


    @Override
    public void onResultCancelled(MatchResult matchResult) {
        // onResultCancelled sends sgLost, and onResultShown below sends sgTie, both with the same
        // match attributes.
        Tracking.track(context, AnalyticsEvent.sgLost, buildMatchParams(matchResult));
    }

    @Override
    public void onResultShown(MatchResult matchResult) {
        Tracking.track(context, AnalyticsEvent.sgTie, buildMatchParams(matchResult));
    }

    @Override
    public void onReset() {
        Attributes attributes = new Attributes();
        // Tags the ad navigation with source "speedguess".
        attributes.putString("source", "speedguess");
        Tracking.track(context, AnalyticsEvent.navAd, attributes);
    }

    @Override
    public void onAnswer(PowerUp powerUp, SpeedGuessMatch match) {
        // These two events carry the round attributes plus a price, while the two round callbacks
        // below carry the round attributes only.
        Tracking.track(context, AnalyticsEvent.sgFastforward, buildPurchaseParams(powerUp, match));
    }

    @Override
    public void onAnswerRejected(PowerUp powerUp, SpeedGuessMatch match) {
        Tracking.track(context, AnalyticsEvent.sgBomb, buildPurchaseParams(powerUp, match));
    }

    @Override
    public void onRoundStarted(SpeedGuessMatch match) {
        Tracking.track(context, AnalyticsEvent.sgBombUnable, buildRoundParams(match));
    }

    @Override
    public void onRoundEnded(SpeedGuessMatch match) {
        Tracking.track(context, AnalyticsEvent.sgFastforwardUnable, buildRoundParams(match));
    }

    private Attributes buildPurchaseParams(PowerUp powerUp, SpeedGuessMatch match) {
        // The price comes from the power-up's current level.
        Attributes attributes = buildRoundParams(match);
        attributes.putString("price", getPriceKey(powerUp.getCurrentLevel()));
        return attributes;
    }

    /**
     * Reads the word from the match's current step, so that step and its card must exist when this
     * is called.
     */
    private Attributes buildRoundParams(SpeedGuessMatch match) {
        Attributes attributes = new Attributes();
        attributes.putString("word", match.getCurrentStep().getCard().getWord());
        // The round index is 0-based and step is 1-based: index 0 is sent as step 1.
        attributes.putInt("step", match.getCurrentRoundIndex() + 1);
        // The seconds_remaining value here is the match's power-up count.
        attributes.putInt("seconds_remaining", match.getPowerUpCount());
        attributes.putInt("my_guesses", match.getRoundCorrect());
        attributes.putInt("his_guesses", match.getRoundWrong());
        attributes.putLong("sketch_id", match.getRoundId());
        return attributes;
    }


    /**
     * Copies six integer totals from the result. Each key is filled from the getter on its line,
     * including fast_forwards_used from getTotalTime and bombs_used from getTotalPoints.
     */
    private Attributes buildMatchParams(MatchResult result) {
        Attributes attributes = new Attributes();
        attributes.putInt("my_guesses", result.getWinCount());
        attributes.putInt("my_time", result.getWinTotal());
        attributes.putInt("his_guesses", result.getLossCount());
        attributes.putInt("his_time", result.getLossTotal());
        attributes.putInt("fast_forwards_used", result.getTotalTime());
        attributes.putInt("bombs_used", result.getTotalPoints());
        return attributes;
    }

    private String getRewardName(ChestReward chestReward) {
        // Locale.ENGLISH keeps lowercasing the same on every device locale, so "RARE" becomes
        // "rare" even under a Turkish locale. A disabled chest is reported as "noSlots".
        return chestReward.isEnabled() ? chestReward.getType().toLowerCase(Locale.ENGLISH) : "noSlots";
    }

    private String getPriceKey(Capital capital) {
        // Combines the amount as a string, such as "50", with the currency's name. The exact key
        // format is whatever TrackingUtils.buildEventKey produces.
        return TrackingUtils.buildEventKey(String.valueOf(capital.getAmount()), capital.getCurrency().getName());
    }
}
