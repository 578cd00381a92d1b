/*
 * Implements the Tracker interface only to mirror activity into Crashlytics. Every screen or event
 * name overwrites a single "Last Event" key, and login sets the user identifier. Purchases, the
 * lifecycle callbacks, flush and logout do nothing. The variants without attributes forward to the
 * attribute variants with null, and attributes are ignored throughout.
 */
package com.drabenex.pictionary.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.tracker.Tracker;

public class CrashlyticsEventLogger implements Tracker {


    @Override
    public void init(Application app) {


    }

    @Override
    public void logout(Context ctx) {

    }

    @Override
    public void flush(Context ctx) {

    }

    @Override
    public void trackScreen(Context ctx, String screen) {

        trackScreenWithAttributes(ctx, screen, null);
    }

    @Override
    public void trackScreenWithAttributes(Context ctx, String screen, Attributes attributes) {

        // Screens and events write the same key, so only the most recent name survives. For
        // example, showing screen X and then sending event Y leaves the key holding Y.
        recordLastEvent(screen);

    }

    @Override
    public void trackEvent(Context ctx, String event) {

        trackEventWithAttributes(ctx, event, null);
    }

    @Override
    public void trackEventWithAttributes(Context ctx, String event, Attributes attributes) {

        recordLastEvent(event);
    }

    private void recordLastEvent(String event) {

        Crashlytics.setString("Last Event", event);
    }

    @Override
    public void trackPurchase(Context ctx, String sku, int quantity, float price) {

    }

    @Override
    public void login(Context ctx, String userId, String loginMethod) {

        // loginMethod is ignored, and because logout is empty this identifier stays set after
        // logging out.
        Crashlytics.setUserIdentifier(userId);
    }

    @Override
    public void onActivityCreate(Activity ctx) {

    }

    @Override
    public void onActivityStart(Activity ctx) {

    }

    @Override
    public void onActivityPause(Activity ctx) {

    }

    @Override
    public void onActivityResume(Activity ctx) {

    }

    @Override
    public Attributes initAttributes(Context context, Attributes baseAttributes) {
        // Returns null and ignores baseAttributes.
        return null;
    }
}
