/*
 * Banner event named "Promo Banner - Slide", carrying only target and order, since it extends
 * PromoBannerEvent directly.
 */
package com.drabenex.gamescommon.tracking.banner;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public class PromoBannerSlideEvent extends PromoBannerEvent {

    public PromoBannerSlideEvent(BannerItemDTO aItem) {
        super(aItem);
    }

    @Override
    protected String eventName() {
        return "Promo Banner - Slide";
    }

}
