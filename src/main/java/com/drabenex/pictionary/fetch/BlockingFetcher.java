/*
 * Declares a synchronous lookup of a limited-time offer, keyed by score needed, game group id and
 * language, and a way to store an offer under that same key.
 */
package com.drabenex.pictionary.fetch;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;

public interface BlockingFetcher {

    LimitedTimeOffer fetchBlocking(long scoreNeeded, String gameGroupId, LanguageCode language);

    void storeResult(long scoreNeeded, String gameGroupId, LanguageCode language, LimitedTimeOffer result);

}
