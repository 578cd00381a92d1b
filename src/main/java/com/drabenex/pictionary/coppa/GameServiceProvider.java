/*
 * Supplies the GameService by asking ServiceLocator on every get call, so nothing is cached here
 * and whatever the locator currently returns is used.
 */
package com.drabenex.pictionary.coppa;

import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.provider.ValueSupplier;
import com.drabenex.pictionary.service.GameService;

public class GameServiceProvider implements ValueSupplier<GameService> {
    @Override
    public GameService get() {
        return getGameService();
    }

    public GameService getGameService() {
        return ServiceLocator.getGameService();
    }
}
