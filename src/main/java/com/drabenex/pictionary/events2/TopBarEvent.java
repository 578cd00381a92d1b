/*
 * Carries a TopBar; the protected constructor still lets EventPoster, which is in the same
 * package, create it.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.TopBar;

public class TopBarEvent
{
    private TopBar topBar;

    protected TopBarEvent(TopBar topBar) {
        this.topBar = topBar;
    }

    public TopBar getTopBar() {
        return this.topBar;
    }
}
