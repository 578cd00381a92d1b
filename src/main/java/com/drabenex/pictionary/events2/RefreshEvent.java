/*
 * Event with no data that EventPoster.postRefresh posts on the default bus.
 */
package com.drabenex.pictionary.events2;

public class RefreshEvent
{
    public RefreshEvent() {
    }
}
