/*
 * Implements Tracker by forwarding each call to the shared Amplitude SDK instance and writing a
 * debug line. init must run first because it sets the API key, upload server, foreground tracking
 * and session events, and Tracking.register calls it once per tracker. Attributes become JSON
 * through the nested AttributesBuilder visitor: initAttributes uses them as user properties, and
 * the event and screen methods use them as event properties.
 */
package com.drabenex.tracking.amplitude;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Revenue;
import com.drabenex.utils.Logger;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.event.BooleanProperty;
import com.drabenex.tracking.event.IntProperty;
import com.drabenex.tracking.event.LongProperty;
import com.drabenex.tracking.event.SetProperty;
import com.drabenex.tracking.event.StringProperty;
import com.drabenex.tracking.tracker.AttributeCollector;
import com.drabenex.tracking.tracker.Tracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracker that forwards to Amplitude.getInstance(). The four activity callbacks at the end do nothing.
 */
public class AmplitudeTracker implements Tracker {
    @Override
    public void init(Application context) {
        // A null or empty key throws a RuntimeException before the SDK is initialized, and the
        // exception propagates out of Tracking.register.
        String apiKey = context.getApplicationContext().getString(AmplitudeResources.Strings.com_amplitude_api_key);

        if (TextUtils.isEmpty(apiKey)) {
            throw new RuntimeException("No está definido el string 'com_amplitude_api_key' con la key de Amplitude");
        }

        // Events are uploaded to the server that the setting names (this machine), not the SDK's default.
        Amplitude.getInstance()
                .initialize(context.getApplicationContext(), apiKey)
                .setServerUrl(context.getString(com.drabenex.tools.R.string.amplitude_server_url))
                .enableForegroundTracking(context);

        // Enables session start and end events on the same instance set up just above.
        Amplitude.getInstance().trackSessionEvents(true);

        log("init");
    }

    @Override
    public void login(Context context, String userId, String extra) {
        // The third argument, which Tracking.login fills with the user name, is not used.
        Amplitude.getInstance().setUserId(userId);
        log("Login with user " + userId);
    }

    /**
     * Tracking.logout calls this. Passing null replaces the user set in login.
     */
    @Override
    public void logout(Context context) {
        Amplitude.getInstance().setUserId(null);
        log("Logout");
    }

    @Override
    public Attributes initAttributes(Context context, Attributes transientAttributes) {
        // Null or empty attributes skip the SDK call, and the same object is returned either way.
        // For example, setAttribute on an event named "level" with 5 sets the user property
        // {"level":5}.
        if (transientAttributes != null && !transientAttributes.isEmpty()) {
            Amplitude.getInstance().setUserProperties(new AttributesBuilder(transientAttributes).getJson());
            log("Tracked user attributes " + transientAttributes.toString());
        }

        return transientAttributes;
    }

    @Override
    public void trackEvent(Context context, String name) {
        trackEventWithAttributes(context, name, null);
    }

    @Override
    public void trackEventWithAttributes(Context context, String name, Attributes transientAttributes) {
        // A null set logs the event without properties, while an empty non-null set sends an empty
        // JSON object.
        if (transientAttributes != null) {
            Amplitude.getInstance().logEvent(name, new AttributesBuilder(transientAttributes).getJson());
            log("Tracked event: " + name + " - Attrs: " + transientAttributes.toString());
        } else {
            Amplitude.getInstance().logEvent(name);
            log("Tracked event: " + name);
        }
    }

    @Override
    public void trackScreen(Context context, String name) {
        // Unlike trackEvent, this passes an empty set rather than null, so the screen path always
        // sends a properties object.
        trackScreenWithAttributes(context, name, new Attributes());
    }

    @Override
    public void trackScreenWithAttributes(Context context, String name, Attributes transientAttributes) {
        // Guards direct callers that pass null, since the builder calls accept on the Attributes
        // it gets.
        transientAttributes = nonNullAttributes(transientAttributes);

        // The third argument, true, logs the event outside the current session in the Amplitude
        // SDK.
        Amplitude.getInstance()
                .logEvent(name, new AttributesBuilder(transientAttributes).getJson(), true);

        log("Tracked event: " + name + " - Attrs: " + transientAttributes.toString());
    }

    @Override
    public void trackPurchase(Context context, String productId, int quantity, float price) {
        // Quantity is sent but not logged: product "gems" with quantity 2 and price 1.5 logs
        // "Tracked purchase gems Price: 1.5".
        Revenue identifier = new Revenue()
                .setProductId(productId)
                .setQuantity(quantity)
                .setPrice(price);

        Amplitude.getInstance().logRevenueV2(identifier);

        log("Tracked purchase " + productId + " Price: " + String.valueOf(price));
    }

    @Override
    public void flush(Context context) {
        // Asks the SDK to send its queued events now; Tracking.flush reaches this for every
        // registered tracker.
        Amplitude.getInstance().uploadEvents();
    }

    private void log(String msg) {
        Logger.debug("AmplitudeTracker", msg);
    }

    private Attributes nonNullAttributes(Attributes transientAttributes) {
        if (transientAttributes == null) {
            transientAttributes = new Attributes();
        }

        return transientAttributes;
    }

    /**
     * Builds its JSONObject eagerly: the constructor passes itself to Attributes.accept, which
     * calls one visit overload per property, so getJson returns the finished object. Each put uses
     * the property name as key, and a JSONException is logged and that property left out while the
     * rest still go in.
     */
    public static class AttributesBuilder implements AttributeCollector<JSONObject> {
        private JSONObject json;

        public AttributesBuilder(Attributes attributes) {
            json = new JSONObject();
            attributes.accept(this);
        }

        public JSONObject getJson() {
            return json;
        }

        @Override
        public void visit(IntProperty property) {
            try {
                json.put(property.getName(), property.getValue());
            } catch (JSONException e) {
                Logger.error("AmplitudeAttributes", "Error al agregar el atributo "
                        + property.getName() + " con valor " + String.valueOf(property.getValue()), e);
            }
        }

        @Override
        public void visit(StringProperty property) {
            try {
                json.put(property.getName(), property.getValue());
            } catch (JSONException e) {
                Logger.error("AmplitudeAttributes", "Error al agregar el atributo "
                        + property.getName() + " con valor " + String.valueOf(property.getValue()), e);
            }
        }

        @Override
        public void visit(LongProperty property) {
            try {
                json.put(property.getName(), property.getValue());
            } catch (JSONException e) {
                Logger.error("AmplitudeAttributes", "Error al agregar el atributo "
                        + property.getName() + " con valor " + String.valueOf(property.getValue()), e);
            }
        }

        @Override
        public void visit(BooleanProperty property) {
            try {
                json.put(property.getName(), property.getValue());
            } catch (JSONException e) {
                Logger.error("AmplitudeAttributes", "Error al agregar el atributo "
                        + property.getName() + " con valor " + String.valueOf(property.getValue()), e);
            }
        }

        @Override
        public void visit(SetProperty property) {
            try {
                // The set is copied into a JSONArray in the set's iteration order, so {"a","b"}
                // becomes ["a","b"] or ["b","a"].
                json.put(property.getName(), new JSONArray(property.getValue()));
            } catch (JSONException e) {
                Logger.error("AmplitudeAttributes", "Error al agregar el atributo "
                        + property.getName() + " con valor " + String.valueOf(property.getValue()), e);
            }
        }
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityStart(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityResume(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityPause(Activity activity) {
        // no-op
    }
}
