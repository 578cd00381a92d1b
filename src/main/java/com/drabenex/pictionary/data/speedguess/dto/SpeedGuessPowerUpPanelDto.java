/*
 * Converts the power-up price lists from JSON into a PowerUpSet of fast-forward and bomb. Each
 * list is a price progression: an absent or empty list yields PowerUp.createDefault(), and
 * otherwise invalid prices are dropped and the rest become Capital values in list order.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.powerups.PowerUpSet;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class SpeedGuessPowerUpPanelDto {

    @SerializedName("fast_forward")
    private List<PriceDto> fastForwardProgression;
    @SerializedName("bomb")
    private List<PriceDto> bombProgression;


    public PowerUpSet toModel() {
        PowerUp bomb = createBomb(bombProgression);
        PowerUp fastForward = createFastForward(fastForwardProgression);
        // The constructor takes fast-forward first and then bomb, the reverse of the order they
        // are built in above.
        return new PowerUpSet(fastForward, bomb);
    }

    private PowerUp createBomb(List<PriceDto> bombProgression) {
        if (bombProgression == null || bombProgression.isEmpty()) {
            return PowerUp.createDefault();
        } else {
            // Filtering happens after the empty check, so a list whose entries are all invalid
            // still reaches PowerUp.bomb, with an empty progression.
            return PowerUp.bomb(com.annimon.stream.Stream.of(bombProgression).filter((Predicate<PriceDto>) PriceDto::isValid)
                    .map((Function<PriceDto, Capital>) PriceDto::toModel).toList());
        }
    }

    private PowerUp createFastForward(List<PriceDto> fastForwardProgression) {
        if (fastForwardProgression == null || fastForwardProgression.isEmpty()) {
            return PowerUp.createDefault();
        } else {
            return PowerUp.fastForward(com.annimon.stream.Stream.of(fastForwardProgression).filter((Predicate<PriceDto>) PriceDto::isValid)
                    .map((Function<PriceDto, Capital>) PriceDto::toModel).toList());
        }
    }
}
