/*
 * Supplies the current wall-clock time as a new Date on each call.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import java.util.Date;

public final class SystemTimeProvider implements TimeProvider {
    @Override
    public Date now() {
        return new Date();
    }
}
