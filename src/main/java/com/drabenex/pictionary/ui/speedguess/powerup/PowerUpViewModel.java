/*
 * Immutable display data for one power-up button: three drawable resource ids, the amount text and
 * two flags.
 */
package com.drabenex.pictionary.ui.speedguess.powerup;

public class PowerUpViewModel {

    /**
     * background, icon and currencyIcon are drawable resource ids, which the button loads through
     * ContextCompat when it binds.
     */
    private final int background;
    private final int icon;
    private final int currencyIcon;
    private final String amount;
    /**
     * visible decides whether the panel shows the button at all; available picks between the
     * normal look and the gray-tinted one.
     */
    private final boolean visible;
    private final boolean available;

    public PowerUpViewModel(int background, int icon, int currencyIcon, String amount, boolean visible,
        boolean available) {
        this.background = background;
        this.icon = icon;
        this.currencyIcon = currencyIcon;
        this.amount = amount;
        this.visible = visible;
        this.available = available;
    }

    public int getBackground() {
        return background;
    }

    public int getIcon() {
        return icon;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getCurrencyIcon() {
        return currencyIcon;
    }

    public boolean isAvailable() {
        return available;
    }
}
