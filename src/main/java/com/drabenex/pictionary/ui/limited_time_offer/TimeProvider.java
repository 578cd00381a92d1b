/*
 * Abstracts the current time so a countdown can be driven by a fixed clock.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import java.util.Date;

public interface TimeProvider {
    Date now();
}
