package com.drabenex.gamescommon.mediation;

import android.content.Context;

/**
 * The application-wide MediationManager.
 */
public final class MediationManager_ extends MediationManager {

    private static MediationManager_ instance;

    private MediationManager_() {
    }

    public static synchronized MediationManager_ getInstance_(Context context) {
        if (instance == null) {
            instance = new MediationManager_();
            instance.init(context);
        }
        return instance;
    }
}
