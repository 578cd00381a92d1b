/*
 * Converts lists of SegmentDto to and from JSON text with one Gson instance that every converter
 * object shares and that is built when the class loads.
 */
package com.drabenex.pictionary.json;

import com.drabenex.pictionary.data.game.SegmentDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SegmentJsonConverter
{
    public static transient Gson gson;

    static {
        SegmentJsonConverter.gson = new Gson();
    }

    public List<SegmentDto> parseSegments(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SegmentDto objects rather than generic maps.
        Type type = new TypeToken<ArrayList<SegmentDto>>() {
        }.getType();
        return (List<SegmentDto>)SegmentJsonConverter.gson.fromJson(json, type);
    }

    public String serializeSegments(List<SegmentDto> segments) {
        return SegmentJsonConverter.gson.toJson(segments);
    }
}
