/*
 * Declares an asynchronous lookup that emits one limited-time offer for a score, game group id and
 * language as an RxJava Single.
 */
package com.drabenex.pictionary.fetch;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;

import io.reactivex.Single;

public interface RemoteFetcher {
    Single<LimitedTimeOffer> fetchResult(long scoreNeeded, String gameGroupId, LanguageCode language);
}
