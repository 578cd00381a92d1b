/*
 * Gson-mapped progression segment holding a countdown in seconds and a list of prices. toModel
 * turns it into a pair of that countdown and the valid prices as Capital models. SlotDto adds each
 * pair as one tier of a RewardTable.
 */
package com.drabenex.pictionary.model.drabenex.response;

import com.annimon.stream.Stream;

import android.support.v4.util.Pair;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.capital.Capital;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProgressionSegmentResponseDto implements Serializable {

    @SerializedName("time_left_in_seconds") private int timeLeftInSeconds;
    @SerializedName("costs") private List<PriceDto> segmentsGroup;

    /**
     * Widens the stored int to long; toModel keeps the int form in its pair.
     */
    public long getTimeLeftInSeconds() {
        return timeLeftInSeconds;
    }

    public List<PriceDto> getSegmentsGroup() {
        return segmentsGroup;
    }

    public Pair<Integer, List<Capital>> toModel() {
        // A missing "costs" list gives an empty result; invalid prices are dropped before mapping,
        // so three costs with one invalid give two Capital entries.
        List<Capital> priceDtos = Stream.ofNullable(segmentsGroup).filter((Predicate<PriceDto>) PriceDto::isValid)
                .map((Function<PriceDto, Capital>) PriceDto::toModel).toList();

        return Pair.create(timeLeftInSeconds, priceDtos);
    }
}
