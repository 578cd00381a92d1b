/*
 * Supplies a preconfigured GsonBuilder with snake_case field mapping and the two polymorphic
 * deserializers.
 */
package com.drabenex.pictionary.api.gson;

import com.drabenex.pictionary.api.deserializer.GameMatchDeserializer;
import com.drabenex.pictionary.api.deserializer.ProductDeserializer;
import com.drabenex.pictionary.data.shop.ProductDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

@Deprecated
public class GsonFactory {

    public static GsonBuilder create() {
        // A builder, not a Gson, is returned, so callers can add settings before create(). The
        // naming policy maps a field matchView to the JSON key match_view.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(ProductDto.class, new ProductDeserializer())
                .registerTypeAdapter(GameMatchDto.class, new GameMatchDeserializer());
    }

}
