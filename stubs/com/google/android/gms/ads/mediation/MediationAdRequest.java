/* Stand-in for Google Mobile Ads' MediationAdRequest (play-services-ads is not served); a type only here. */
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
