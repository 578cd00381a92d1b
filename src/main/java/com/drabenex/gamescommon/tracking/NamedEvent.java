/*
 * Event whose name is any string given at construction, returned by a getName override instead of
 * being passed to setName.
 */
package com.drabenex.gamescommon.tracking;

public class NamedEvent extends BaseEvent {

    private String name;

    public NamedEvent(String eventName) {
        name = eventName;
    }

    @Override
    public String getName() {
        return name;
    }

}
