package com.drabenex.pictionary.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class RewardedVideoTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void noFill() {
        StandInAds.setFill(StandInAds.IRONSOURCE, false);
    }

    @Test
    public void aFilledVideoLoadsAndItsRewardReachesTheScreen() {
        StandInAds.setFill(StandInAds.IRONSOURCE, true);
        VideoAdController controller = new DefaultVideoAdController(activity, RewardedVideoAdLoader.getInstance(activity));

        controller.loadAd(new VideoAdController.LoadCallback() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onLoadFailed() { events.add("load failed"); }
        }, "free_tool");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());

        controller.showAd("free_tool", new VideoAdController.ShowCallback() {
            @Override public void onRewarded() { events.add("rewarded"); }
            @Override public void onDismissed() { events.add("dismissed"); }
            @Override public void onFailed() { events.add("failed"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("rewarded"));
        assertEquals(-1, events.indexOf("dismissed"));
    }

    @Test
    public void anAdapterLoadWithoutRewardCallbackOrForChildrenFails() {
        AdNetwork ad = (AdNetwork) LayoutInflater.from(activity).inflate(R.layout.ad_place_interstitial_ironsource, null);
        AdNetwork.InterstitialEventListener recorder = new AdNetwork.InterstitialEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailedToLoad() { events.add("failed"); }
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        ad.loadInterstitial(activity, recorder, "app-key");
        ad.loadChildDirectedInterstitial(activity, recorder, "app-key");
        assertEquals("[failed, failed]", events.toString());
    }
}
