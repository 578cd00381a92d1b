/* Stand-in for Google Mobile Ads' MediationAdapter (play-services-ads is not served). */
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {

    void onDestroy();

    void onPause();

    void onResume();
}
