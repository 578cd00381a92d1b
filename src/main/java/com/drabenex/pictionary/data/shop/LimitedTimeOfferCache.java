/*
 * Keeps limited-time offers in memory, keyed by user id, offer key and language together.
 * storeResult puts an offer under that combined key, and fetchBlocking looks it up again.
 * fetchBlocking returns null when nothing was stored for that exact combination. Entries are never
 * removed or expired, so a later store for the same key replaces the earlier offer.
 */
package com.drabenex.pictionary.data.shop;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;
import com.drabenex.pictionary.fetch.BlockingFetcher;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedTimeOfferCache implements BlockingFetcher {
    private final HashMap<CacheKey, LimitedTimeOffer> offers = new HashMap<>();

    @Override
    public LimitedTimeOffer fetchBlocking(long userId, String withKey, LanguageCode andLanguage) {
        Intrinsics.checkParameterIsNotNull(withKey, "withKey");
        Intrinsics.checkParameterIsNotNull(andLanguage, "andLanguage");
        // A fresh CacheKey is built for each lookup. This finds the stored entry only because
        // CacheKey defines equality by value, not by identity.
        return this.offers.get(new CacheKey(userId, withKey, andLanguage));
    }

    @Override
    public void storeResult(long userId, String withKey, LanguageCode andLanguage, LimitedTimeOffer limitedTimeOffer) {
        Intrinsics.checkParameterIsNotNull(withKey, "withKey");
        Intrinsics.checkParameterIsNotNull(andLanguage, "andLanguage");
        Intrinsics.checkParameterIsNotNull(limitedTimeOffer, "limitedTimeOffer");
        this.offers.put(new CacheKey(userId, withKey, andLanguage), limitedTimeOffer);
    }

    /**
     * Value key combining the three lookup arguments. Its equals and hashCode must stay
     * consistent, or stored offers can no longer be found.
     */
    public static final class CacheKey {
        private final LanguageCode andLanguage;
        private final long userId;
        private final String withKey;

        public CacheKey(long userId, String withKey, LanguageCode andLanguage) {
            Intrinsics.checkParameterIsNotNull(withKey, "withKey");
            Intrinsics.checkParameterIsNotNull(andLanguage, "andLanguage");
            this.userId = userId;
            this.withKey = withKey;
            this.andLanguage = andLanguage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) other;
            return this.userId == cacheKey.userId && Intrinsics.areEqual(this.withKey, cacheKey.withKey) && Intrinsics.areEqual(this.andLanguage, cacheKey.andLanguage);
        }

        @Override
        public int hashCode() {
            long j = this.userId;
            String str = this.withKey;
            LanguageCode languageCode = this.andLanguage;
            // Folds the user id's two 32-bit halves into one int, then mixes in the key string and
            // the language with the 31 multiplier.
            int result = (((((int) (j ^ (j >>> 32))) * 31) + (str != null ? str.hashCode() : 0)) * 31) + (languageCode != null ? languageCode.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Key(userId=" + this.userId + ", withKey=" + this.withKey + ", andLanguage=" + this.andLanguage + ")";
        }
    }
}
