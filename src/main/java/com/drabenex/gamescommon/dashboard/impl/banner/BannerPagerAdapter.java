package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the dashboard's promo banners, in the order they are shown.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<BannerItemDTO> banners = new ArrayList<>();

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    public BannerItemDTO getBanner(int position) {
        return banners.get(position);
    }

    public void removeBanner(int position) {
        banners.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
