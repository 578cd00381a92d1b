/*
 * Base for promo banner events: the constructor names the event from the subclass's eventName and
 * records the item's target and its order as a string.
 */
package com.drabenex.gamescommon.tracking.banner;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;
import com.drabenex.gamescommon.tracking.BaseEvent;

public abstract class PromoBannerEvent extends BaseEvent {

    public PromoBannerEvent(BannerItemDTO aItem) {
        setName(eventName());

        addParameter("target", aItem.getTarget());
        addParameter("order", String.valueOf(aItem.getOrder()));
    }

    /**
     * Called from the constructor before subclass fields are set, so overrides must return a value
     * that needs no instance state, as the literal-returning ones do.
     */
    protected abstract String eventName();
}
