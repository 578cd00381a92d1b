/*
 * Turns a PowerUpSet into the panel state for the speed guess power-up bar by building one view
 * model for fast forward and one for bomb. Each model takes its background and currency icon from
 * the power-up's available flag and its current level's currency, and shows the level's amount as
 * text. The power-up's usable flag becomes the model's visible flag, and its available flag is
 * copied as is.
 */
package com.drabenex.pictionary.ui.speedguess.powerup;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;

import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.powerups.PowerUpSet;

public class PowerUpPanelMapper {

    public PowerUpPanelState map(PowerUpSet powerUps) {
        return new PowerUpPanelState(buildFastForward(powerUps), buildBomb(powerUps));
    }

    private PowerUpViewModel buildFastForward(PowerUpSet powerUps) {
        PowerUp fastForward = powerUps.getFastForward();
        // The amount is turned into text, so an amount of 50 is shown as "50". The icon id is the
        // only field that differs from the bomb builder.
        return new PowerUpViewModel(
            powerUpBackground(fastForward.getAvailable()),
            R.drawable.speedguess_powerup_fast_forward,
            currencyIcon(fastForward.getCurrentLevel().getCurrency(), fastForward.getAvailable()),
            String.valueOf(fastForward.getCurrentLevel().getAmount()),
            fastForward.getUsable(),
            fastForward.getAvailable()
        );
    }

    private PowerUpViewModel buildBomb(PowerUpSet powerUps) {
        PowerUp bomb = powerUps.getBomb();
        return new PowerUpViewModel(
            powerUpBackground(bomb.getAvailable()),
            R.drawable.speedguess_powerup_bomb,
            currencyIcon(bomb.getCurrentLevel().getCurrency(), bomb.getAvailable()),
            String.valueOf(bomb.getCurrentLevel().getAmount()),
            bomb.getUsable(),
            bomb.getAvailable()
        );
    }

    /**
     * Maps the model currency through Currency.getFromModel. Only a result equal to GEMS gets gem
     * icons, and any other value falls through to the coin icons. The available flag picks between
     * the colored and disabled variant of each.
     */
    private int currencyIcon(com.drabenex.pictionary.capital.Currency currency, boolean available) {
        if (Currency.GEMS.equals(Currency.getFromModel(currency))) {
            if (available) {
                return R.drawable.ic_general_gem_green;
            } else {
                return R.drawable.ic_general_gem_gray;
            }
        } else {
            if (available) {
                return R.drawable.ic_general_coin;
            } else {
                return R.drawable.ic_general_coin_disabled;
            }
        }
    }

    private int powerUpBackground(boolean available) {
        if (available) {
            return R.drawable.background_speed_guess_power_up;
        } else {
            return R.drawable.background_speed_guess_power_up_disabled;
        }
    }
}
