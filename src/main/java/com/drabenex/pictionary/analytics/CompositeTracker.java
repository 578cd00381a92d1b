/*
 * Fans each ConfigEditor call out to every tracker added through addTracker, in the order they
 * were added, so a caller can configure several back ends through one object.
 */
package com.drabenex.pictionary.analytics;

import com.drabenex.pictionary.config.ConfigEditor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//Allows to combine two or more ConfigEditor trackers and perform an editing action on all of them.
public final class CompositeTracker implements ConfigEditor {

    /**
     * The list has no duplicate check and no removal, so a tracker added twice receives every call
     * twice. An exception thrown by one tracker ends the loop, and the trackers after it miss that
     * call.
     */
    private final List<ConfigEditor> trackers = new ArrayList<>();

    public final void addTracker(ConfigEditor tracker) {
        this.trackers.add(tracker);
    }

    @Override
    public void setGroup(String abTestingGroup) {
        Iterator<ConfigEditor> iterator = this.trackers.iterator();

        while(iterator.hasNext()) {
            ConfigEditor tracker = iterator.next();
            tracker.setGroup(abTestingGroup);
        }

    }

    @Override
    public void setEnabled(boolean isEnabled) {
        Iterator<ConfigEditor> iterator = this.trackers.iterator();

        while(iterator.hasNext()) {
            ConfigEditor tracker = iterator.next();
            tracker.setEnabled(isEnabled);
        }

    }

    @Override
    public void setOverride(String enabledToggles) {
        Iterator<ConfigEditor> iterator = this.trackers.iterator();

        while(iterator.hasNext()) {
            ConfigEditor tracker = iterator.next();
            tracker.setOverride(enabledToggles);
        }

    }
}
