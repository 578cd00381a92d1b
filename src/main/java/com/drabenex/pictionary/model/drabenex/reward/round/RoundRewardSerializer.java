/*
 * Converts RoundReward to and from JSON with one shared Gson instance.
 */
package com.drabenex.pictionary.model.drabenex.reward.round;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RoundRewardSerializer {

    /**
     * A built Gson instance is thread-safe, so one static copy serves every call.
     */
    private static final Gson gson = new Gson();

    public static String serialize(RoundReward roundReward){
        return gson.toJson(roundReward);
    }

    public static RoundReward deSerialize(String roundRewardData){
        Type founderSetType = new TypeToken<RoundReward>() {}.getType();
        // Gson returns null for a null or empty string, so callers must allow a null RoundReward.
        return gson.fromJson(roundRewardData,founderSetType);
    }

}
