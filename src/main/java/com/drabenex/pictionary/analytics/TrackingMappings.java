/*
 * Translates legacy event names and parameters into names from AnalyticsEvent. resolveEventName
 * first checks whether an old "Conversion - Click button" event came from facebook or google and,
 * if so, returns navLoginSocial. Otherwise it looks the old name up in a fixed table and returns
 * null when there is no entry. mapEventParams applies the same source check and, when it passes,
 * replaces the parameters with a single network attribute.
 */
package com.drabenex.pictionary.analytics;

import com.drabenex.tracking.Attributes;
import com.drabenex.tracking.event.Property;

import java.util.HashMap;
import java.util.Map;

public class TrackingMappings {

    // map: old event name -> new event name
    private static Map<String, String> eventNames = new HashMap<>();

    // map: old event name -> new event params transformer
    private static Map<String, EventParamsTransformer> paramMappers;

    static {
        // Keys are exact-case old names, and the HashMap lookup in getEventName does not ignore
        // case, so "conversion - register ok" finds nothing.
        eventNames.put("Conversion - Register OK", AnalyticsEvent.navFirstPlay.getName());
        eventNames.put("Conversion - Click button", AnalyticsEvent.navLoginMail.getName());
        eventNames.put("Conversion - Login ask password", AnalyticsEvent.navLoginWelcomeBack.getName());
        eventNames.put("Navigation - View Profile Settings", AnalyticsEvent.navSettings.getName());

        paramMappers = new HashMap<>();
        // Only this old name has a parameter transformer, so mapEventParams returns the input
        // unchanged for every other name.
        paramMappers.put("Conversion - Click button", attributes -> buildNetworkParams(attributes));
    }

    public static String getEventName(String oldName) {
        return eventNames.get(oldName);
    }

    //Retrieves the event name to use, switching to the social login event when the source is a social network
    public static String resolveEventName(String oldName, Attributes params) {
        // For example, "Conversion - Click button" with source google yields Nav_loginSocial. With
        // source mail, or with null params, it falls through to the table and yields
        // Nav_loginMail.
        if (isSocialLoginSource(oldName, params)) {
            return AnalyticsEvent.navLoginSocial.getName();
        }
        return getEventName(oldName);
    }

    private static boolean isSocialLoginSource(String oldName, Attributes params) {
        Property source = params != null ? params.get("source") : null;
        // The old-name test ignores case, but the source value must be exactly lowercase facebook
        // or google, so a source of "Facebook" fails the check.
        return "Conversion - Click button".equalsIgnoreCase(oldName)
                && source != null
                && ("facebook".equals(source.getValue()) || "google".equals(source.getValue()));
    }

    public static Attributes mapEventParams(String oldName, Attributes oldParams) {

        Attributes result = oldParams;
        if(isSocialLoginSource(oldName, oldParams)) {
            // This lookup is case-sensitive, unlike the check above, so an old name with different
            // casing passes the check but keeps its original params.
            EventParamsTransformer transformer = paramMappers.get(oldName);
            if (transformer != null) {
                result = transformer.transform(oldParams);
            }
        }
        return result;
    }

    //Builds network event param given the source
    private static Attributes buildNetworkParams(Attributes params) {
        Map<String, String> possibleValues = socialNetworks();
        Attributes newParams = new Attributes();
        // This is reached only after isSocialLoginSource has confirmed the source is facebook or
        // google, so the lookup always finds a value. For example, source facebook gives an
        // Attributes holding only network=facebook, and every other original attribute is dropped.
        newParams.putString("network", possibleValues.get(params.get("source").getValue()));
        return newParams;
    }

    //return map source to network
    private static Map<String, String> socialNetworks() {
        Map<String, String> possibleValues = new HashMap<>();
        possibleValues.put("facebook", "facebook");
        possibleValues.put("google", "google");
        return possibleValues;
    }
}
