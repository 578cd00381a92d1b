package com.drabenex.gamescommon.datasource.dto;

import com.drabenex.gamescommon.mediation.MediationManager;

/**
 * An ad placement (tag), the network that serves it and that network's unit id.
 */
public class AdUnitDTO {

    private final String tag;
    private final MediationManager.AdMediatorType mediator;
    private final String id;

    public AdUnitDTO(String tag, MediationManager.AdMediatorType mediator, String id) {
        this.tag = tag;
        this.mediator = mediator;
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public MediationManager.AdMediatorType getMediator() {
        return mediator;
    }

    public String getId() {
        return id;
    }
}
