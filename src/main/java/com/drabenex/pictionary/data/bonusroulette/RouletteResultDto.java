/*
 * Gson-mapped roulette result made of a list of price entries and the index of the earned entry,
 * converted into a CapitalSelection by turning each price into its model form.
 */
package com.drabenex.pictionary.data.bonusroulette;

import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.capitals.CapitalSelection;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RouletteResultDto {

    @SerializedName("capitals")
    private List<PriceDto> capitals;

    @SerializedName("earned_index")
    private int earnedIndex;

    public final CapitalSelection toModel() {
        Iterable capitalDtos = (Iterable) this.capitals;
        // Presizes to the list's size, or to 10 when the value is not a Collection; each PriceDto
        // becomes its model in the same order, so earnedIndex still points at the same entry.
        Collection capitalModels = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(capitalDtos, 10)));
        Iterator iterator = capitalDtos.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            PriceDto capital = (PriceDto) item;
            capitalModels.add(capital.toModel());
        }

        // earnedIndex is passed through unchanged and is not checked against the list size here.
        return new CapitalSelection((List) capitalModels, this.earnedIndex);
    }
}
