/*
 * Gson-mapped bonus roulette payload with an id and two results; toModel builds a CapitalPair from
 * the id and each result's own toModel.
 */
package com.drabenex.pictionary.data.bonusroulette;

import com.drabenex.pictionary.capitals.CapitalPair;
import com.google.gson.annotations.SerializedName;

public final class RouletteDto {

    @SerializedName("id")
    private long id;

    @SerializedName("first")
    private RouletteResultDto first;

    @SerializedName("second")
    private RouletteResultDto second;

    public final CapitalPair toModel() {
        return new CapitalPair(this.id, this.first.toModel(), this.second.toModel());
    }
}
