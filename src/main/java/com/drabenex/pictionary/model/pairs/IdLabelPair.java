/*
 * Serializable holder pairing a numeric id with a label; it has no setters, so both values stay as
 * constructed.
 */
package com.drabenex.pictionary.model.pairs;

import java.io.Serializable;

public class IdLabelPair implements Serializable {

    private long id;
    private String label;


    public IdLabelPair(long id, String label) {
        this.id = id;
        this.label = label;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
