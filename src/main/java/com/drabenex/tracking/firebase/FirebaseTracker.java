/*
 * Sends analytics to Firebase Analytics through the Tracker interface. login sets the Firebase
 * user id; trackEventWithAttributes logs events, converting Attributes to a Bundle with
 * FirebaseBundleCollector; initAttributes pushes each attribute as a user property through
 * FirebaseUserPropertyVisitor. Both visitors reject SetProperty with
 * UnsupportedOperationException. The remaining hooks, init among them, have empty bodies.
 */
package com.drabenex.tracking.firebase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drabenex.utils.Logger;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.event.AttributeVisitor;
import com.drabenex.tracking.event.BooleanProperty;
import com.drabenex.tracking.event.IntProperty;
import com.drabenex.tracking.event.LongProperty;
import com.drabenex.tracking.event.SetProperty;
import com.drabenex.tracking.event.StringProperty;
import com.drabenex.tracking.tracker.AttributeCollector;
import com.drabenex.tracking.tracker.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker implements Tracker {

    @Override
    public void init(final Application application) {

    }

    @Override
    public void login(final Context context, final String userId, String email) {
        // The FirebaseAnalytics instance is obtained from the passed context on each call.
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }

    @Override
    public void onActivityCreate(final Activity activity) {

    }

    @Override
    public void logout(final Context context) {

    }

    @Override
    public void onActivityStart(final Activity activity) {

    }

    @Override
    public void flush(final Context context) {

    }

    @Override
    public void trackEvent(final Context context, final String event) {
        // Delegates with null attributes, which takes the no-bundle branch below.
        trackEventWithAttributes(context, event, null);
    }

    @Override
    public void trackScreen(final Context context, final String screenName) {

    }

    @Override
    public void trackScreenWithAttributes(final Context context, final String event, final Attributes attributes) {

    }

    @Override
    public void trackEventWithAttributes(final Context context, final String event, final Attributes attributes) {
        // Null attributes log the event with a null parameter Bundle; any non-null attributes,
        // even empty ones, go through the collector.
        if (attributes == null){
            FirebaseAnalytics.getInstance(context).logEvent(event, null);
            log("Tracked event: " + event);
        } else {
            // Building the Bundle visits every property first; a SetProperty throws there, so the
            // event is not logged.
            FirebaseAnalytics.getInstance(context).logEvent(event, new FirebaseBundleCollector(attributes).getBundle());
            log("Tracked event: " + event + " - Attrs: " + attributes.toString());
        }
    }

    @Override
    public void trackPurchase(final Context context, final String purchaseName, final int quantity, final float price) {

    }

    @Override
    public void onActivityResume(final Activity activity) {

    }

    @Override
    public void onActivityPause(final Activity activity) {

    }

    @Override
    public Attributes initAttributes(final Context context, final Attributes attributes) {
        // Null or empty attributes skip the visitor; in every case the same reference passed in is
        // returned.
        if(attributes != null && !attributes.isEmpty()) {
            FirebaseUserPropertyVisitor visitor = new FirebaseUserPropertyVisitor(context);
            // Each property becomes a user property as it is visited; if a SetProperty comes up,
            // the exception stops the walk and properties visited before it stay set.
            attributes.accept(visitor);
        }
        return attributes;
    }

    private void log(String message) {
        Logger.debug("FirebaseTracker", message);
    }

    /**
     * Non-static inner class so the visit methods can call the outer private log helper; values
     * are turned into strings because setUserProperty takes a String value.
     */
    private class FirebaseUserPropertyVisitor implements AttributeVisitor {

        private Context context;

        public FirebaseUserPropertyVisitor(Context context) {
            this.context = context;
        }

        @Override
        public void visit(final IntProperty intProperty) {
            String name = intProperty.getName();
            // The Integer is unboxed and stringified, so 42 becomes the property value "42".
            int value = intProperty.getValue();
            FirebaseAnalytics.getInstance(context).setUserProperty(name, Integer.toString(value));
            log("Tracked " + name + " with value " + value);
        }

        @Override
        public void visit(final StringProperty stringProperty) {
            String name = stringProperty.getName();
            // String values pass through unchanged.
            String value = stringProperty.getValue();
            FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
            log("Tracked " + name + " with value " + value);
        }

        @Override
        public void visit(final LongProperty longProperty) {
            String name = longProperty.getName();
            long value = longProperty.getValue();
            // Long.toString turns 1234567890123 into "1234567890123".
            FirebaseAnalytics.getInstance(context).setUserProperty(name, Long.toString(value));
            log("Tracked " + name + " with value " + value);
        }

        @Override
        public void visit(final BooleanProperty booleanProperty) {
            String name = booleanProperty.getName();
            boolean value = booleanProperty.getValue();
            // Boolean.toString gives "true" or "false".
            FirebaseAnalytics.getInstance(context).setUserProperty(name, Boolean.toString(value));
            log("Tracked " + name + " with value " + value);
        }

        @Override
        public void visit(final SetProperty setProperty) throws UnsupportedOperationException {
            // Sets have no user property mapping here; this exception propagates out of
            // initAttributes.
            throw new UnsupportedOperationException("Firebase does not support a set of values in user properties");
        }
    }

    /**
     * Collector that fills a Bundle during construction with typed puts, keeping ints, longs and
     * booleans as their own Bundle types instead of strings.
     */
    public static class FirebaseBundleCollector implements AttributeCollector<Bundle> {

        private Bundle bundle;

        public FirebaseBundleCollector(Attributes attributes) {
            bundle = new Bundle();
            attributes.accept(this);
        }

        public Bundle getBundle() {
            // Returns the Bundle built in the constructor itself, not a copy.
            return bundle;
        }

        @Override
        public void visit(final IntProperty intProperty) {
            // Bundle puts overwrite, so a second property with the same name replaces the first.
            bundle.putInt(intProperty.getName(), intProperty.getValue());
        }

        @Override
        public void visit(final StringProperty stringProperty) {
            bundle.putString(stringProperty.getName(), stringProperty.getValue());
        }

        @Override
        public void visit(final LongProperty longProperty) {
            bundle.putLong(longProperty.getName(), longProperty.getValue());
        }

        @Override
        public void visit(final BooleanProperty booleanProperty) {
            bundle.putBoolean(booleanProperty.getName(), booleanProperty.getValue());
        }

        @Override
        public void visit(final SetProperty setProperty) throws UnsupportedOperationException {
            // Rejects sets, so any event whose attributes include a SetProperty fails in
            // trackEventWithAttributes before logEvent runs.
            throw new UnsupportedOperationException("Firebase does not support a set of values in user properties");
        }
    }
}
