/*
 * Stand-in ad inventory shared by the ad SDK stand-ins (AdMob/DFP, MoPub, IronSource, Unity Ads,
 * LoopMe, Presage, Chartboost): no network ever fills unless a test's own call to setFill says so.
 * SDK callbacks are posted to the main looper, as the SDKs deliver them.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class StandInAds {

    public static final String ADMOB = "admob";
    public static final String DFP = "dfp";
    public static final String MOPUB = "mopub";
    public static final String IRONSOURCE = "ironsource";
    public static final String UNITY = "unity";
    public static final String LOOPME = "loopme";
    public static final String PRESAGE = "presage";

    private static final Set<String> filling = new HashSet<>();

    private StandInAds() {
    }

    public static synchronized void setFill(String network, boolean fill) {
        if (fill) {
            filling.add(network);
        } else {
            filling.remove(network);
        }
    }

    public static synchronized boolean fills(String network) {
        return filling.contains(network);
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
