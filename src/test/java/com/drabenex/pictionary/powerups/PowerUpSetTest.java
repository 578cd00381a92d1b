package com.drabenex.pictionary.powerups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;

import org.junit.Test;

import java.util.Arrays;

public class PowerUpSetTest {

    /** A purse of coins, as the game's wallet keeps them. */
    private static class Coins implements CapitalWallet {
        int amount;

        Coins(int amount) {
            this.amount = amount;
        }

        @Override public void withdraw(Capital capital) {
            amount -= capital.getAmount();
        }

        @Override public void deposit(Capital capital) {
            amount += capital.getAmount();
        }

        @Override public boolean canAfford(Capital capital) {
            return capital.getAmount() <= amount;
        }
    }

    @Test
    public void powerUpsTheWalletCannotPayForAreUnavailableAndTheBombGetsDearerWithUse() {
        PowerUp bomb = PowerUp.bomb(Arrays.asList(Capital.create("COINS", 10), Capital.create("COINS", 30)));
        PowerUp fastForward = PowerUp.fastForward(Arrays.asList(Capital.create("COINS", 50)));
        PowerUpSet set = new PowerUpSet(fastForward, bomb);
        Coins wallet = new Coins(25);

        set.updateAvailability(wallet);
        assertTrue(bomb.getAvailable());
        assertFalse(fastForward.getAvailable());

        wallet.withdraw(bomb.getCurrentLevel());
        bomb.advance();
        assertEquals(30, bomb.getCurrentLevel().getAmount());
        set.markUnaffordable(wallet);
        assertFalse(bomb.getAvailable());

        bomb.advance();
        assertEquals(30, bomb.getCurrentLevel().getAmount());
    }
}
