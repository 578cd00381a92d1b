/*
 * Lets the host decide what a banner tap does, given the tapped banner.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public interface BannerActionProvider {
    void onBannerClick(Context context, BannerItemDTO banner);
}
