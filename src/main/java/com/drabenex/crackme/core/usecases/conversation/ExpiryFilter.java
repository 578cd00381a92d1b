/*
 * RxJava predicate that tests a Long against a captured timestamp; fetchMessages uses it to decide
 * whether cache.update runs.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.config.SessionConfig;

final class ExpiryFilter implements io.reactivex.functions.Predicate {

    private final long timestamp;

    private ExpiryFilter(long timestamp) {
        this.timestamp = timestamp;
    }

    public static io.reactivex.functions.Predicate create(long timestamp) {
        return new ExpiryFilter(timestamp);
    }

    // Passes while the value minus the timestamp stays below the configured limit
    @Override
    public boolean test(Object value) throws Exception {
        // For example, with a product of 100 and a timestamp of 1000, a value of 1050 gives 50 and
        // passes, while 1100 gives 100 and fails.
        return ((Long)value) - timestamp < SessionConfig.getPageSize() * SessionConfig.getRetryCount();
    }
}
