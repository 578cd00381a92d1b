/*
 * Maps stored opponents lists to transfer objects and back, using static methods and one shared
 * Gson instance. Only the opponents and the cursor cross over: the opponents go to and from a JSON
 * array, and the cursor is copied as a number. The row's id and name are neither read nor written
 * here, so a caller storing the entity must set them itself.
 */
package com.drabenex.pictionary.db.entity.converter;

import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.db.entity.OpponentsListEntity;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OpponentsListConverter {

    /**
     * Shared by every call, since all the methods are static.
     */
    private static transient Gson gson = new Gson();

    private static List<PlayerPopulable> parseOpponents(String json) {
        // Parses each element as OpponentDto, because Gson cannot build the PlayerPopulable
        // interface type. The result is returned under the interface type.
        Type listType = new TypeToken<ArrayList<OpponentDto>>() {}.getType();
        return gson.fromJson(json, listType);
    }

    private static String serializeOpponents(List<PlayerPopulable> opponents) {
        return gson.toJson(opponents);
    }

    public static OpponentsListDto toDto(OpponentsListEntity entity) {
        OpponentsListDto dto = new OpponentsListDto();
        dto.setOpponents(parseOpponents(entity.getOpponents()));
        dto.setCursor(entity.getCursor());
        return dto;
    }

    public static OpponentsListEntity toEntity(OpponentsListDto dto) {
        OpponentsListEntity entity = new OpponentsListEntity();
        // The id and name stay null on the new entity.
        entity.setOpponents(serializeOpponents(dto.getOpponents()));
        entity.setCursor(dto.getCursor());
        return entity;
    }

}
