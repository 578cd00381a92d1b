package com.drabenex.gamescommon.mediation;

import android.content.Context;

import com.drabenex.gamescommon.DrabenexGamesApplication;
import com.drabenex.gamescommon.datasource.dto.AdUnitDTO;

/**
 * Says which ad network serves each ad placement, from the application's default mediation.
 */
public class MediationManager {

    public enum AdMediatorType {
        admob, mopub, dfp, ironsource, disabled
    }

    public static class AdMediationConfig {

        private final AdMediatorType mediator;
        private final String id;

        public AdMediationConfig(AdMediatorType mediator, String id) {
            this.mediator = mediator;
            this.id = id;
        }

        public AdMediatorType getMediator() {
            return mediator;
        }

        public String getId() {
            return id;
        }
    }

    private AdUnitDTO[] adUnits = new AdUnitDTO[0];

    protected void init(Context context) {
        Context application = context.getApplicationContext();
        if (application instanceof DrabenexGamesApplication) {
            adUnits = ((DrabenexGamesApplication) application).getDefaultMediation();
        }
    }

    /**
     * The network and unit id of a placement; a placement without an entry is disabled.
     */
    public AdMediationConfig getMediationForAdUnitType(String tag) {
        for (AdUnitDTO adUnit : adUnits) {
            if (adUnit.getTag().equals(tag)) {
                return new AdMediationConfig(adUnit.getMediator(), adUnit.getId());
            }
        }
        return new AdMediationConfig(AdMediatorType.disabled, null);
    }
}
