/*
 * Forwards each roulette event to Tracking as a named AnalyticsEvent, using the Context given at
 * construction. Reward events attach the reward's currency name and amount as attributes, the
 * video-wheel event adds a fixed "source" attribute, and the spin and skip events carry no data.
 */
package com.drabenex.pictionary.bonusroulette.analytics;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;

import java.util.Locale;

public class AnalyticsRewardTracker implements RewardTracker {

    private final Context context;

    public AnalyticsRewardTracker(Context context) {
        this.context = context;
    }

    @Override
    public void trackSpinStarted() {
        Tracking.track(context, AnalyticsEvent.navWheel);
    }

    @Override
    public void trackSpinCompleted() {
        Tracking.track(context, AnalyticsEvent.wheelTap);
    }

    @Override
    public void trackRewardShown(Capital reward) {
        Attributes attributes = new Attributes();

        // Lowercasing with Locale.ENGLISH keeps this value the same on every device locale; a
        // Turkish default locale, for example, would lowercase "I" differently.
        attributes.putString("reward_type", reward.getCurrency().getName().toLowerCase(Locale.ENGLISH));
        attributes.putInt("reward_amount", reward.getAmount());

        Tracking.track(context, AnalyticsEvent.wheelVideoReward, attributes);
    }

    @Override
    public void trackVideoWheelOpened() {
        Attributes attributes = new Attributes();
        attributes.putString("source", "video_wheel");

        Tracking.track(context, AnalyticsEvent.navAd, attributes);
    }

    @Override
    public void trackSpinSkipped() {
        Tracking.track(context, AnalyticsEvent.wheelClose);
    }

    /**
     * Not declared in RewardTracker, so any caller that logs collection needs this concrete type,
     * as the reward presenter does.
     */
    public void trackRewardCollected(Capital reward) {
        Attributes attributes = new Attributes();

        attributes.putString("reward_type", reward.getCurrency().getName().toLowerCase(Locale.ENGLISH));
        attributes.putInt("reward_amount", reward.getAmount());

        Tracking.track(context, AnalyticsEvent.wheelClaim, attributes);
    }
}
