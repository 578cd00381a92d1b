/*
 * Wraps another Tracker and forwards every call to it, changing only event and screen names and
 * their attributes on the way. Lifecycle, login, logout, purchase and flush calls pass through
 * unchanged. Plain event and screen calls map the name with no attributes. The attribute variants
 * map the name with the given attributes and rebuild the attributes from the incoming name, all
 * through TrackingMappings.
 */
package com.drabenex.pictionary.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.tracker.Tracker;

public class DelegatingAnalytics implements Tracker {

    /**
     * Set only by the constructor; every method calls it, so a null delegate fails on first use.
     */
    private Tracker delegate;

    public DelegatingAnalytics(Tracker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void init(Application application) {
        delegate.init(application);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        delegate.onActivityCreate(activity);
    }

    @Override
    public void onActivityStart(Activity activity) {
        delegate.onActivityStart(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        delegate.onActivityResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        delegate.onActivityPause(activity);
    }

    @Override
    public void login(Context context, String playerId, String playerName) {
        delegate.login(context, playerId, playerName);
    }

    @Override
    public void logout(Context context) {
        delegate.logout(context);
    }

    @Override
    public Attributes initAttributes(Context context, Attributes attributes) {
        return delegate.initAttributes(context, attributes);
    }

    @Override
    public void trackEvent(Context context, String eventName) {
        delegate.trackEvent(context, mapEventName(eventName));
    }

    /**
     * Passes null as the attributes, so plain events and screens are looked up by name alone.
     */
    protected String mapEventName(String eventName) {
        return resolveEventName(eventName, null);
    }

    // Falls back to the original event name when no mapping exists.
    protected String resolveEventName(String event, Attributes parameters) {
        String mappedEvent = translateEvent(event, parameters);
        // TextUtils.isEmpty counts both null and "" as no mapping, so a translation of "" returns
        // the incoming event unchanged.
        if (!TextUtils.isEmpty(mappedEvent)) {
            return mappedEvent;
        }
        return event;
    }

    /**
     * An overridable hook: a subclass can change the lookup and still keep the fallback in
     * resolveEventName.
     */
    protected String translateEvent(String event, Attributes parameters) {
        return TrackingMappings.resolveEventName(event, parameters);
    }

    @Override
    public void trackEventWithAttributes(Context context, String eventName, Attributes properties) {
        // The attributes are built from the incoming eventName, not the mapped one, so the name
        // and parameter mappings are keyed the same way.
        delegate.trackEventWithAttributes(context, resolveEventName(eventName, properties), buildEventProperties(eventName, properties));
    }

    private Attributes buildEventProperties(String eventName, Attributes properties) {
        return TrackingMappings.mapEventParams(eventName, properties);
    }

    @Override
    public void trackScreen(Context context, String screenName) {
        // Screen names go through the same event-name mapping as events, so one table serves both.
        delegate.trackScreen(context, mapEventName(screenName));
    }

    @Override
    public void trackScreenWithAttributes(Context context, String event, Attributes properties) {
        // Same as trackEventWithAttributes: the name is mapped with the attributes, and the
        // attributes are rebuilt from the incoming name.
        delegate.trackScreenWithAttributes(context, resolveEventName(event, properties), buildEventProperties(event, properties));
    }

    @Override
    public void trackPurchase(Context context, String localizedPrice, int amount, float price) {
        delegate.trackPurchase(context, localizedPrice, amount, price);
    }

    @Override
    public void flush(Context context) {
        delegate.flush(context);
    }
}
