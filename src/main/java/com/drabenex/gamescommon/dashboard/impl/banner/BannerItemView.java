/*
 * Shows a single banner page that fills its parent. The close button and image are bound to
 * dismiss and select by BannerItemView_, and each one forwards this view to the registered
 * BannerItemListener.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.datasource.dto.BannerItemDTO;

public class BannerItemView extends RelativeLayout {

    /**
     * The listener receives the view rather than the banner, so it can read getBanner and locate
     * the page itself.
     */
    public interface BannerItemListener {
        void onBannerClicked(BannerItemView view);

        void onBannerClosed(BannerItemView view);
    }

    protected ImageView imageView;

    protected TextView titleView;

    protected TextView descriptionView;

    protected View closeButton;

    private BannerItemListener callbacks;
    private BannerItemDTO banner;

    public BannerItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.dashboard_banner_view, this);
        // Match-parent params make the page fill the pager's slot, replacing any params set before
        // this point.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView = (ImageView) findViewById(AppResources.Id.banner_image);
        titleView = (TextView) findViewById(AppResources.Id.banner_title);
        descriptionView = (TextView) findViewById(AppResources.Id.banner_description);
        closeButton = findViewById(AppResources.Id.banner_close_button);
    }

    public void setCallbacks(BannerItemListener callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Does nothing when no callbacks are set. This also applies to select.
     */
    public void dismiss(){
        if(callbacks != null){
            callbacks.onBannerClosed( this );
        }
    }

    public void select(){
        if(callbacks != null){
            callbacks.onBannerClicked( this );
        }
    }

    public BannerItemDTO getBanner() {
        return banner;
    }
}
