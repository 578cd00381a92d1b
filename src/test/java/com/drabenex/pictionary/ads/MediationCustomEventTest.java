package com.drabenex.pictionary.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.drabenex.admob.dfp.DfpCustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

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
public class MediationCustomEventTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener() {
        @Override public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdLeftApplication() { events.add("left"); }
    };

    @After
    public void noFill() {
        StandInAds.setFill(StandInAds.DFP, false);
    }

    @Test
    public void theDfpEventLoadsTheUnitItsJsonParameterNames() {
        StandInAds.setFill(StandInAds.DFP, true);
        DfpCustomEventInterstitial event = new DfpCustomEventInterstitial();
        event.requestInterstitialAd(activity, listener, "{\"unitId\":\"/1/interstitial\"}", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());
    }

    @Test
    public void aParameterThatIsNoJsonOrHasNoUnitFailsAtOnce() {
        DfpCustomEventInterstitial event = new DfpCustomEventInterstitial();
        event.requestInterstitialAd(activity, listener, "not json", null, null);
        event.requestInterstitialAd(activity, listener, "{}", null, null);
        assertEquals("[failed 0, failed 0]", events.toString());
    }
}
