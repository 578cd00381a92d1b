/*
 * Maps the two opponent modes to numeric ids and back.
 */
package com.drabenex.pictionary.model;

public enum OpponentMode {

    FRIENDS(0),
    RANDOM(1);

    private int mId;

    private OpponentMode(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * Linear scan over the values; an id that matches no mode, such as 2, returns null.
     */
    public static OpponentMode getFromId(int id) {
        for (OpponentMode mode : OpponentMode.values()) {
            if (id == mode.getId()) {
                return mode;
            }
        }
        return null;
    }
}
