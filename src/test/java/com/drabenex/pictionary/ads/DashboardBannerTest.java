package com.drabenex.pictionary.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drabenex.admob.dfp.mediation.DfpBannerView;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.banner.BannerListener;
import com.drabenex.pictionary.ads.banner.DashboardBannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/**
 * The dashboard banner: the presenter takes the DFP unit from the mediation and starts the banner;
 * a filled banner is shown, an unfilled one hides it and leaves the house ad, whose click opens the
 * application's click URI.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBannerTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BannerListener listener = new BannerListener() {
        @Override public void onBannerShown() { events.add("shown"); }
        @Override public void onBannerHidden() { events.add("hidden"); }
    };

    @After
    public void noFill() {
        StandInAds.setFill(StandInAds.DFP, false);
    }

    @Test
    public void aFilledBannerShowsAndAnUnfilledOneLeavesTheHouseAdThatOpensTheClickUri() {
        StandInAds.setFill(StandInAds.DFP, true);
        DashboardBannerView banner = new DashboardBannerView(activity);
        banner.setBannerAvailabilityListener(listener);
        banner.loadAd();
        idle();
        assertEquals("[shown]", events.toString());
        banner.destroyBanner();

        StandInAds.setFill(StandInAds.DFP, false);
        banner.loadAd();
        idle();
        assertEquals("[shown, hidden]", events.toString());

        DfpBannerView dfp = banner.findViewById(R.id.adBannerView);
        TextView houseAd = findHouseAd(dfp);
        assertNotNull("the house ad is shown", houseAd);
        houseAd.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), opened.getDataString());
    }

    private static TextView findHouseAd(DfpBannerView dfp) {
        for (int i = 0; i < dfp.getChildCount(); i++) {
            View child = dfp.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return (TextView) child;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
