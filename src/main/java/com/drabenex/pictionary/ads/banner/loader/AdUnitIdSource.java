/*
 * Supplies the banner ad unit id as a single asynchronous value or error.
 */
package com.drabenex.pictionary.ads.banner.loader;

import io.reactivex.Single;

public interface AdUnitIdSource {

    Single<String> loadAdUnitId();

}
