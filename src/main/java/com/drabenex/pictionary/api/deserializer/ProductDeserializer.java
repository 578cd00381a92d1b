/*
 * Picks the concrete product class from the JSON type string and has Gson fill it, so values
 * declared as ProductDto arrive as the matching subclass.
 */
package com.drabenex.pictionary.api.deserializer;

import com.drabenex.pictionary.data.shop.CurrencyProductDto;
import com.drabenex.pictionary.data.shop.NoAdsProductDto;
import com.drabenex.pictionary.data.shop.ProductDto;
import com.drabenex.pictionary.data.shop.UpgradeToolProductDto;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ProductDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeProduct(json, typeOfT, context);
    }

    public ProductDto deserializeProduct(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // The type field is required; a missing one makes get return null and this call throws.
        String matchType = jsonObject.get("type").getAsString();

        // Unlike the match deserializer there is no fallback. An unknown type such as "GIFT"
        // throws JsonParseException, which fails the parse of the whole enclosing response.
        if (matchType.equals("CURRENCY"))
            return context.deserialize(json, CurrencyProductDto.class);
        else if (matchType.equals("UPGRADE_TOOL"))
            return context.deserialize(json, UpgradeToolProductDto.class);
        else if (matchType.equals("NO_ADS"))
            return context.deserialize(json, NoAdsProductDto.class);
        else
            throw new JsonParseException("Unknown product " + matchType);
    }
}
