/*
 * Contract for an analytics backend: setup with an Application, login and logout, activity
 * lifecycle hooks, screen, event and purchase tracking, and a flush.
 */
package com.drabenex.tracking.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.tracking.Attributes;

public interface Tracker {

    void init(Application application);

    void login(Context context, String userId, String email);

    void onActivityCreate(Activity activity);

    void logout(Context context);

    void onActivityStart(Activity activity);

    void flush(Context context);

    void trackEvent(Context context, String event);

    void trackScreen(Context context, String screenName);

    void trackScreenWithAttributes(Context context, String screenName, Attributes attributes);

    void trackEventWithAttributes(Context context, String event, Attributes attributes);

    void trackPurchase(Context context, String purchaseName, int quantity, float price);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    /**
     * Implementations differ here: AppsFlyerTracker returns null, while FirebaseTracker returns
     * the argument after pushing it as user properties.
     */
    Attributes initAttributes(Context context, Attributes attributes);

}
