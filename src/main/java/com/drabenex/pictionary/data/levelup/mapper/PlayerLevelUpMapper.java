/*
 * Converts a level-up response into a PlayerLevelUp domain object. map needs both progress
 * snapshots and checks the 'to' snapshot first. It converts each snapshot with a new
 * PlayerProgressMapper. Rewards go through mapRewards, which keeps only PriceDto entries whose
 * isValid is true and turns each into a Capital with toModel.
 */
package com.drabenex.pictionary.data.levelup.mapper;

import com.drabenex.pictionary.data.levelup.response.LevelUpRewardResponse;
import com.drabenex.pictionary.data.levelup.response.PlayerLevelUpResponse;
import com.drabenex.pictionary.data.levelup.response.PlayerProgressResponse;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PlayerLevelUpMapper {

    public final PlayerLevelUp map(PlayerLevelUpResponse playerLevelUpResponse) {
        PlayerProgressResponse toPlayerProgressResponse = playerLevelUpResponse.getToPlayerProgress();
        if (toPlayerProgressResponse != null) {
            PlayerProgressResponse fromPlayerProgressResponse = playerLevelUpResponse.getFromPlayerProgress();
            if (fromPlayerProgressResponse != null) {
                List<Capital> rewards = mapRewards(playerLevelUpResponse.getRewards());
                PlayerProgressMapper playerProgressMapper = new PlayerProgressMapper();
                // The mapped 'to' progress is the first constructor argument and the 'from'
                // progress is the second, so the order here decides which snapshot the domain
                // object treats as the target.
                return new PlayerLevelUp(playerProgressMapper.map(toPlayerProgressResponse),
                        playerProgressMapper.map(fromPlayerProgressResponse), rewards);
            }
            // The 'to' check runs first, so a response that lacks both snapshots fails with the
            // 'To' message.
            throw new IllegalArgumentException("From Player Progress Null");
        }
        throw new IllegalArgumentException("To Player Progress Null");
    }

    private List<Capital> mapRewards(LevelUpRewardResponse levelUpRewardResponse) {
        List<PriceDto> capitals;
        // A missing rewards object or a missing capitals list yields the CollectionsKt.emptyList() result instead of
        // throwing.
        if (levelUpRewardResponse != null) {
            capitals = levelUpRewardResponse.getCapitals();
        } else {
            capitals = null;
        }
        if (capitals != null) {
            // Validity is filtered in a separate pass before conversion, so toModel is only called
            // on entries whose isValid is true.
            List<PriceDto> validCapitals = new ArrayList<>();
            for (PriceDto capital : capitals) {
                if (capital.isValid()) {
                    validCapitals.add(capital);
                }
            }
            // collectionSizeOrDefault returns the real size for a Collection, so the list is
            // presized to the valid count; for example, 3 valid entries out of 5 give a capacity
            // of 3.
            List<Capital> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validCapitals, 10));
            for (PriceDto capital : validCapitals) {
                models.add(capital.toModel());
            }
            return models;
        }
        return CollectionsKt.emptyList();
    }
}
