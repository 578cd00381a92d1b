package com.drabenex.pictionary.model.drabenex.response;

import android.support.v4.g.j_2;

import com.c.a.a.e_2;
import com.c.a.a.g_2;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.domain.capital.Capital;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills these fields; any key missing from the JSON leaves its field at the default.
 */
public class ProgressionSegmentResponseDto implements Serializable {

    @SerializedName("time_left_in_seconds") private int timeLeftInSeconds;
    @SerializedName("costs") private List<PriceDto> segmentsGroup;

    public long getTimeLeftInSeconds() {
        return timeLeftInSeconds;
    }

    public List<PriceDto> getSegmentsGroup() {
        return segmentsGroup;
    }

    /**
     * Pairs the seconds left with the segment costs; costs whose isValid check fails are dropped
     * before mapping.
     */
    public j_2<Integer, List<Capital>> toModel() {
        List<Capital> priceDtos = com.c.a.g_2.b(segmentsGroup).a((g_2<PriceDto>) PriceDto::isValid)
                .a((e_2<PriceDto, Capital>) PriceDto::toModel).f();

        return j_2.a(timeLeftInSeconds, priceDtos);
    }
}
