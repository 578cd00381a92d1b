/*
 * One step of a hint price progression: the hint attempt it applies to, read from the key try, and
 * its cost.
 */
package com.drabenex.pictionary.model.drabenex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HintCost implements Serializable {

    @SerializedName("try")
    int attempt;

    CapitalDto cost;

    public CapitalDto getCost() {
        return cost;
    }

    public int getAttempt() {
        return attempt;
    }
}
