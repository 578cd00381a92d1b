/*
 * Sends analytics to the AppsFlyer SDK through the Tracker interface. init reads the api key
 * string resource and starts tracking with it, registering a conversion listener only if one is
 * set. login passes the customer id and email to the SDK; event calls turn Attributes into a
 * name-to-value map via the nested AttributeMapCollector visitor, and purchases become an
 * af_purchase event with fixed keys. The remaining lifecycle and screen hooks have empty bodies.
 */
package com.drabenex.tracking.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.drabenex.utils.Logger;
import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.event.BooleanProperty;
import com.drabenex.tracking.event.IntProperty;
import com.drabenex.tracking.event.LongProperty;
import com.drabenex.tracking.event.SetProperty;
import com.drabenex.tracking.event.StringProperty;
import com.drabenex.tracking.tracker.AttributeCollector;
import com.drabenex.tracking.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker implements Tracker {

    private AppsFlyerConversionListener listener;

    @Override
    public void init(final Application application) {
        // The key comes from the string resource id held in AppsFlyerResources, read through the
        // application context.
        String appsFlyerApiKey = application.getApplicationContext().getString(AppsFlyerResources.StringResources.com_appsflyer_api_key);
        // TextUtils.isEmpty is true for null or zero length, so a blank key aborts init with a
        // RuntimeException before any SDK call.
        if (TextUtils.isEmpty(appsFlyerApiKey)) {
            throw new RuntimeException("No está definido el string 'com_appsflyer_api_key' con la key de AppsFlyer");
        }

        AppsFlyerLib instance = AppsFlyerLib.getInstance();

        // Tracking starts before any listener registration; both calls use the same Application.
        instance.startTracking(application, appsFlyerApiKey);

        // A listener is registered only when the field is non-null; otherwise init just logs.
        if (listener != null) {
            log("Conversion listener registered");
            instance.registerConversionListener(application, listener);
        }

        log("init");
    }

    @Override
    public void login(final Context context, final String userId, String email) {
        // Both values are passed unchanged to the SDK singleton.
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
        AppsFlyerLib.getInstance().setUserEmails(email);
        log("Login with user " + userId + ", email " + email);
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
        // Delegates with null attributes, which results in a null event value map being sent.
        trackEventWithAttributes(context, event, null);
    }

    @Override
    public void trackScreen(final Context context, final String screenName) {

    }

    @Override
    public void trackScreenWithAttributes(final Context context, final String screenName, final Attributes attributes) {

    }

    @Override
    public void trackEventWithAttributes(final Context context, final String event, final Attributes attributes) {
        // With attributes, the collector visits each property into a HashMap; without, null is
        // passed to the SDK as the value map.
        Map<String, Object> eventValues = attributes != null ? new AttributeMapCollector(attributes).getValues() : null;
        AppsFlyerLib.getInstance().trackEvent(context, event, eventValues);
        log("Tracked event: " + event + " - Attrs: " + (attributes != null ? attributes.toString() : "none"));
    }

    @Override
    public void trackPurchase(final Context context, final String purchaseName, final int quantity, final float price) {
        // Keys and currency are fixed: trackPurchase(ctx, "gold", 2, 4.99f) sends af_purchase with
        // af_revenue 4.99 as a Float, af_quantity 2 as an Integer, af_content_id "gold" and
        // af_currency "USD".
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_revenue", price);
        eventValues.put("af_quantity", quantity);
        eventValues.put("af_content_id", purchaseName);
        eventValues.put("af_currency", "USD");
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValues);
        log("Tracked purchase " + purchaseName + " Price: " + price + "USD Quantity: " + quantity);
    }

    @Override
    public void onActivityResume(final Activity activity) {

    }

    @Override
    public void onActivityPause(final Activity activity) {

    }

    private void log(String message) {
        Logger.debug("AppsFlyerTracker", message);
    }

    @Override
    public Attributes initAttributes(final Context context, final Attributes attributes) {
        // Returns null rather than the input, so callers get no attributes back from this tracker.
        return null;
    }

    /**
     * Visitor that builds a name-to-value map; the constructor runs the whole visit, so getValues
     * is complete as soon as construction returns.
     */
    public static class AttributeMapCollector implements AttributeCollector<Map<String, Object>> {

        private Map<String, Object> values;

        public AttributeMapCollector(Attributes attributes) {
            values = new HashMap<>();
            attributes.accept(this);
        }


        public Map<String, Object> getValues() {
            // Returns the live map, not a copy; changes made by the caller show up in later reads.
            return values;
        }

        @Override
        public void visit(final IntProperty intProperty) {
            // HashMap.put means a later property with an already seen name replaces the earlier
            // value.
            values.put(intProperty.getName(), intProperty.getValue());
        }

        @Override
        public void visit(final StringProperty stringProperty) {
            values.put(stringProperty.getName(), stringProperty.getValue());
        }

        @Override
        public void visit(final LongProperty longProperty) {
            values.put(longProperty.getName(), longProperty.getValue());
        }

        @Override
        public void visit(final BooleanProperty booleanProperty) {
            values.put(booleanProperty.getName(), booleanProperty.getValue());
        }

        @Override
        public void visit(final SetProperty setProperty) {
            // The Set itself becomes the map value, not a flattened string.
            values.put(setProperty.getName(), setProperty.getValue());
        }
    }
}
