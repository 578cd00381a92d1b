package com.drabenex.crackme.core.clock;

import com.drabenex.crackme.core.util.ContactsService;

/**
 * TimeSavedConsumer calls onTick with the value it has just passed to saveSync.
 */
public interface ClockListener extends ContactsService {

    /**
     * @param timestamp timestamp value to process.
     */
    void onTick(final long timestamp);
}
