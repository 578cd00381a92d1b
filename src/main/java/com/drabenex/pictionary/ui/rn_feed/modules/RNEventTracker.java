/*
 * Forwards analytics events from JavaScript through the "RNEventTracker" module. trackEvent wraps
 * the name in a TrackingEvent, converts the attribute map to EventProperties key by key, and
 * passes both to an AmplitudeTracker. No promise is taken, so JavaScript gets no result or error
 * back.
 */
package com.drabenex.pictionary.ui.rn_feed.modules;

import com.drabenex.analytics.EventProperties;
import com.drabenex.pictionary.tracking.AmplitudeTracker;
import com.drabenex.pictionary.tracking.TrackingEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

public class RNEventTracker extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "RNEventTracker";

    private final AmplitudeTracker amplitudeTracker;

    public RNEventTracker(ReactApplicationContext reactContext) {
        super(reactContext);
        amplitudeTracker = new AmplitudeTracker();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void trackEvent(String eventName, ReadableMap eventAttributes) {
        TrackingEvent event = new TrackingEvent(eventName);
        EventProperties eventProperties = getEventProperties(eventAttributes);
        amplitudeTracker.track(event, eventProperties);
    }

    private EventProperties getEventProperties(ReadableMap eventAttributes) {
        EventProperties eventProperties = new EventProperties();
        // An empty attribute map gives empty properties, and the event is still tracked.
        ReadableMapKeySetIterator iterator = eventAttributes.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            addAttributeProperty(eventAttributes, eventProperties, key);
        }
        return eventProperties;
    }

    private void addAttributeProperty(ReadableMap eventAttributes, EventProperties eventProperties, String key) {
        // Only Number, Boolean and String values are copied; any other type, such as null, a
        // nested map or an array, falls through the switch and is dropped without error.
        switch (eventAttributes.getType(key)) {
            case Number:
                // JavaScript numbers arrive as doubles and are cast to long, which truncates
                // toward zero: 3.9 becomes 3 and -2.5 becomes -2, so fractional values lose their
                // decimals.
                eventProperties.put(key, (long) eventAttributes.getDouble(key));
                break;
            case Boolean:
                eventProperties.put(key, eventAttributes.getBoolean(key));
                break;
            case String:
                eventProperties.put(key, eventAttributes.getString(key));
                break;
        }
    }
}
