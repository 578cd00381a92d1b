/*
 * Banner event that adds the item's action name and banner type after the target and order that
 * PromoBannerEvent records.
 */
package com.drabenex.gamescommon.tracking.banner;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public abstract class PromoBannerActionEvent extends PromoBannerEvent {

    public PromoBannerActionEvent(BannerItemDTO aItem) {
        super(aItem);

        // A null action throws NullPointerException here, after the name and the first two
        // parameters are already set.
        addParameter("action_type", aItem.getAction().name());
        addParameter("banner_type", aItem.getType());
    }
}
