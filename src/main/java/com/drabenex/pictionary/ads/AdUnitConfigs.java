/*
 * Builds the default ad unit definitions, pairing each ad unit type string with a mediator and the
 * id that mediator loads. Most types come as a phone and a tablet variant with the same mediator
 * and id. Both coppa_interstitial variants use the disabled mediator with a null id, and every
 * ironsource entry shares one app key. BaseInterstitialAdLoader asks for the interstitial and
 * coppa_interstitial types by these names.
 */
package com.drabenex.pictionary.ads;

import com.drabenex.gamescommon.datasource.dto.AdUnitDTO;
import com.drabenex.gamescommon.mediation.MediationManager;

public class AdUnitConfigs {

    /**
     * Builds a new array on each call, so a caller may change it without affecting other callers.
     */
    public static AdUnitDTO[] getDefaultAdUnits() {
        return new AdUnitDTO[] {
                new AdUnitDTO("interstitial", MediationManager.AdMediatorType.admob, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"),
                new AdUnitDTO("interstitial_tablet", MediationManager.AdMediatorType.admob, "YOUR_ADMOB_INTERSTITIAL_TABLET_AD_UNIT_ID"),
                new AdUnitDTO("dashboard_free_coins", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("dashboard_free_coins_tablet", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("free_tool", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("free_tool_tablet", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("coppa_interstitial", MediationManager.AdMediatorType.disabled, null),
                new AdUnitDTO("coppa_interstitial_tablet", MediationManager.AdMediatorType.disabled, null),
                new AdUnitDTO("bonus_roulette", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("bonus_roulette_tablet", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("accelerate_chest", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("accelerate_chest_tablet", MediationManager.AdMediatorType.ironsource, "YOUR_IRONSOURCE_APP_KEY"),
                new AdUnitDTO("banner", MediationManager.AdMediatorType.dfp, "YOUR_DFP_BANNER_AD_UNIT_ID"),
                new AdUnitDTO("banner_tablet", MediationManager.AdMediatorType.dfp, "YOUR_DFP_TABLET_BANNER_AD_UNIT_ID")
        };
    }
}
