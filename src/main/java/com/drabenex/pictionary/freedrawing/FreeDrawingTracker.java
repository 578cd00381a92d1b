/*
 * Analytics hooks for the free-drawing screen: opening, closing, sharing, and sharing with
 * caller-supplied attributes.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.tracking.Attributes;

public interface FreeDrawingTracker {
    void trackDrawingOpened();

    void trackDrawingClosed();

    void trackDrawingShared();

    void trackDrawingWithProps(Attributes attributes);
}
