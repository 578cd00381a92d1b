/*
 * Banner event named "Promo Banner - Click", carrying target, order, action_type and banner_type
 * through PromoBannerActionEvent.
 */
package com.drabenex.gamescommon.tracking.banner;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public class PromoBannerClickEvent extends PromoBannerActionEvent {

    public PromoBannerClickEvent(BannerItemDTO aItem) {
        super(aItem);
    }

    @Override
    protected String eventName() {
        return "Promo Banner - Click";
    }

}
