package com.drabenex.tools.analytics.event;

import com.drabenex.tools.analytics.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named event with string parameters, in the order they were added.
 */
public abstract class AnalyticsEvent {

    protected AnalyticsTracker.Target[] targets = new AnalyticsTracker.Target[0];
    private String name;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public AnalyticsTracker.Target[] getTargets() {
        return targets;
    }
}
