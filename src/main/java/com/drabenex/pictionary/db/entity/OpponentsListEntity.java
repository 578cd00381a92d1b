/*
 * Holds one stored opponents list row: a string key, a name, a paging cursor, and the opponents as
 * one JSON string that the opponents list converter writes and reads.
 */
package com.drabenex.pictionary.db.entity;

public class OpponentsListEntity {

    private String id;
    /**
     * A JSON array of opponent objects, read back only through the converter.
     */
    private String opponents;
    private String name;
    /**
     * A plain int, so an entity built with the empty constructor starts at zero.
     */
    private int cursor;

    public OpponentsListEntity(String id, String opponents, String name, int cursor) {
        this.id = id;
        this.opponents = opponents;
        this.name = name;
        this.cursor = cursor;
    }

    public OpponentsListEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpponents() {
        return opponents;
    }

    public void setOpponents(String opponents) {
        this.opponents = opponents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
}
