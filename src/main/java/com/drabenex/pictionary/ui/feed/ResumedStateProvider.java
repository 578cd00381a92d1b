package com.drabenex.pictionary.ui.feed;

/**
 * Tells a presenter whether its screen is in front, so that it shows dialogs only then.
 */
public interface ResumedStateProvider {

    boolean isActiveFragment();
}
