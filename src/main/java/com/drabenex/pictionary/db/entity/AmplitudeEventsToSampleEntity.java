/*
 * Plain data holder for one row of AMPLITUDE_EVENTS_TO_SAMPLE. AmplitudeEventsToSampleEntityDao
 * builds it with the four-argument constructor when reading a row, and fills it through the
 * setters when reading into an existing object. It has no id field, and lastUpdate and ttl are
 * primitives, so they are never null.
 */
package com.drabenex.pictionary.db.entity;

public class AmplitudeEventsToSampleEntity {

    private String list;
    private long lastUpdate;
    private long ttl;
    private String unit;

    public AmplitudeEventsToSampleEntity(String list, long lastUpdate, long ttl, String unit) {
        this.list = list;
        this.lastUpdate = lastUpdate;
        this.ttl = ttl;
        this.unit = unit;
    }

    public AmplitudeEventsToSampleEntity() {
    }

    public String getList() {
        return list;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public long getTtl() {
        return ttl;
    }

    public String getUnit() {
        return unit;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
