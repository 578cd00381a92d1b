package com.drabenex.crackme.core.infrastructure.sync;

import io.b.u;

/**
 * Holds a single sync value. loadSync yields defval when none is stored or after clearSync.
 */
public interface SyncRepository {
    io.b.b_2 saveSync(long value);

    u<Long> loadSync(Long defval);

    io.b.b_2 clearSync();
}
