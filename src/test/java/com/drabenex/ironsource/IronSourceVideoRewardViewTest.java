package com.drabenex.ironsource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.pictionary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IronSourceVideoRewardViewTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void noFill() {
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
    }

    private AdNetwork inflate() {
        return (AdNetwork) LayoutInflater.from(activity).inflate(R.layout.ad_place_interstitial_ironsource, null);
    }

    private AdNetwork.InterstitialEventListener recorder() {
        return new AdNetwork.InterstitialEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad() { events.add("failed"); }
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    @Test
    public void filledVideoLoadsThenPaysTheRewardWhenClosed() {
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
        AdNetwork ad = inflate();
        ad.setIncentivized(7L, () -> events.add("rewarded"));

        ad.loadInterstitial(activity, recorder(), "app-key");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());

        ad.showRewardedVideo(() -> events.add("finished"), "free_tool");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, rewarded, closed, loaded]", events.toString());
    }

    @Test
    public void loadWithoutRewardCallbackOrForChildrenFails() {
        AdNetwork ad = inflate();
        ad.loadInterstitial(activity, recorder(), "app-key");
        ad.loadChildDirectedInterstitial(activity, recorder(), "app-key");
        assertEquals("[failed, failed]", events.toString());
    }
}
