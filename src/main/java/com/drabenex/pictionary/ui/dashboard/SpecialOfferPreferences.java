/*
 * Records, per logged-in user, which limited-time offers have already been seen, in a private
 * SharedPreferences file whose name ends with the user id. isNew reads a flag keyed by the offer's
 * notification key, and markAsSeen sets that flag to false.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialOfferPreferences {

    private final SharedPreferences preferences;
    private final String keyPrefix;

    public SpecialOfferPreferences(Context context, long loggedUserId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        keyPrefix = "SPECIAL_OFFER_IS_NEW";

        // For user id 42 the file is SPECIAL_OFFER_SETTINGS42, so each user's seen flags are kept
        // apart.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SPECIAL_OFFER_SETTINGS" + loggedUserId, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026GS, Context.MODE_PRIVATE)");
        preferences = sharedPreferences;
    }

    public final boolean isNew(LimitedTimeOffer limitedTimeOffer) {
        Intrinsics.checkParameterIsNotNull(limitedTimeOffer, "limitedTimeOffer");
        // The default is true, so an offer that was never marked is reported as new.
        return preferences.getBoolean(keyPrefix + limitedTimeOffer.getNotificationKey(), true);
    }

    public final void markAsSeen(LimitedTimeOffer limitedTimeOffer) {
        Intrinsics.checkParameterIsNotNull(limitedTimeOffer, "limitedTimeOffer");
        // commit writes to disk on the calling thread before returning.
        preferences.edit()
                .putBoolean(keyPrefix + limitedTimeOffer.getNotificationKey(), false)
                .commit();
    }
}
