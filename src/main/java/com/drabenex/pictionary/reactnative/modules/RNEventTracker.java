/*
 * Exposes a React Native module "RNEventTracker" that forwards analytics from JavaScript.
 * trackEvent copies the string, number and boolean values of a property map into Attributes, then
 * passes them with an AnalyticsEvent of the given name to AnalyticsTracker.
 * trackNumberUserProperty sets one numeric attribute through Tracking. Numbers are truncated to
 * long in both paths.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.drabenex.pictionary.analytics.AnalyticsEvent;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.Tracking;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

public class RNEventTracker extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "RNEventTracker";
    /**
     * One tracker is made per module instance and reused for every trackEvent call.
     */
    private final AnalyticsTracker amplitudeTracker;

    public RNEventTracker(
            final ReactApplicationContext reactContext) {
        super(reactContext);
        this.amplitudeTracker = new AnalyticsTracker();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void trackEvent(final String event, final ReadableMap eventProperties) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent(event);

        final Attributes properties = getEventProperties(eventProperties);

        amplitudeTracker.trackEvent(analyticsEvent, properties);
    }

    @ReactMethod
    public void trackNumberUserProperty(final String property, final double value) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent(property);
        // The cast to long truncates toward zero, so 2.9 is recorded as 2 and -1.5 as -1.
        Tracking.setAttribute(getReactApplicationContext(), analyticsEvent, (long) value);
    }

    /**
     * Builds a new Attributes for each event, so properties never carry over from one event to the
     * next.
     */
    private Attributes getEventProperties(final ReadableMap eventProperties) {
        final Attributes properties = new Attributes();

        ReadableMapKeySetIterator iterator = eventProperties.keySetIterator();

        while (iterator.hasNextKey()) {
            addAttributeProperty(eventProperties, properties, iterator.nextKey());
        }
        return properties;
    }

    private void addAttributeProperty(final ReadableMap eventProperties, final Attributes properties, final String key) {
        switch (eventProperties.getType(key)) {
            case String:
                properties.putString(key, eventProperties.getString(key));
                break;
            case Number:
                // The double from JavaScript is truncated to a long, so 7.0 becomes 7 and 0.5
                // becomes 0.
                properties.putLong(key, (long) eventProperties.getDouble(key));
                break;
            case Boolean:
                properties.putBoolean(key, eventProperties.getBoolean(key));
                break;
            // Null, map and array values are dropped, so nested properties never reach the
            // tracker.
            default:
                break;
        }
    }
}
