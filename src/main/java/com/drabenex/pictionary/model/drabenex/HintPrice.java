/*
 * Hint pricing made of a per-attempt cost table plus a fixed cost once the table runs out.
 */
package com.drabenex.pictionary.model.drabenex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HintPrice implements Serializable{

    @SerializedName("progression")
    private List<HintCost> progression = new ArrayList<>();

    @SerializedName("cost_after_progression")
    private CapitalDto costAfterProgression;

    public HintPrice(CapitalDto costAfterProgression){
        this.costAfterProgression = costAfterProgression;
    }

    /**
     * Attempts beyond the table size, or listed by no entry, get costAfterProgression. Example:
     * with entries for attempts 1 to 3, attempt 2 returns its own entry's cost and attempt 4 the
     * fallback.
     */
    public CapitalDto getCost(int hintAttempt) {

        if(hintAttempt > progression.size()){
            return costAfterProgression;
        }

        for(HintCost hintCost: progression){
            if(hintCost.getAttempt() == hintAttempt)
                return hintCost.getCost();
        }

        return costAfterProgression;

    }
}
