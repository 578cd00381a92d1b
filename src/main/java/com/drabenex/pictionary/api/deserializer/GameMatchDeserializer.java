/*
 * Chooses the concrete match class from the match_view string and lets Gson fill it, so fields
 * declared as GameMatchDto get the right subclass.
 */
package com.drabenex.pictionary.api.deserializer;

import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

@Deprecated
public class GameMatchDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeMatch(json, typeOfT, context);
    }

    public GameMatchDto deserializeMatch(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The field is required: if it is absent, get returns null and this call throws.
        String matchView = jsonObject.get("match_view").getAsString();

        // Any value other than the three known ones, including an unknown one, falls back to the
        // history class. The subclasses are not registered with this adapter, and
        // registerTypeAdapter matches exact types only. These calls therefore use Gson's default
        // handling instead of looping back here.
        if (matchView.equals("CAN_DRAW"))
            return context.deserialize(json, GameMatchDrawDto.class);
        else if (matchView.equals("CAN_GUESS"))
            return context.deserialize(json, GameMatchGuessDto.class);
        else if (matchView.equals("CAN_START_ROUND"))
            return context.deserialize(json, GameMatchPickDto.class);
        else
            return context.deserialize(json, GameMatchHistoryDto.class);
    }
}
