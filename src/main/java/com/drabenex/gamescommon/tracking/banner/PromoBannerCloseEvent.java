/*
 * Banner event named "Promo Banner - Close", carrying only target and order, since it extends
 * PromoBannerEvent directly.
 */
package com.drabenex.gamescommon.tracking.banner;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public class PromoBannerCloseEvent extends PromoBannerEvent {

    public PromoBannerCloseEvent(BannerItemDTO aItem) {
        super(aItem);
    }

    @Override
    protected String eventName() {
        return "Promo Banner - Close";
    }

}
