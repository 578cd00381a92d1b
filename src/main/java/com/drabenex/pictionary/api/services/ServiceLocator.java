/*
 * Static accessors, each passing one fixed service interface to RetrofitServices.getService, so
 * callers never name the class object. Every accessor shares the single HTTP client and base URL
 * set there.
 */
package com.drabenex.pictionary.api.services;

import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.data.activity.NotifiedActivityApi;
import com.drabenex.pictionary.data.bonusroulette.api.BonusRouletteApi;
import com.drabenex.pictionary.data.categories.CategoriesApi;
import com.drabenex.pictionary.data.configuration.retrofit.ConfigurationService;
import com.drabenex.pictionary.data.drawing.DrawingService;
import com.drabenex.pictionary.data.passandplay.PassAndPlayGameService;
import com.drabenex.pictionary.data.player.level.PlayerLevelService;
import com.drabenex.pictionary.data.notifications.NotificationsService;
import com.drabenex.pictionary.data.reaction.service.ReactionService;
import com.drabenex.pictionary.data.turnbased.service.TurnBasedService;
import com.drabenex.pictionary.data.shop.RetrofitShopService;
import com.drabenex.pictionary.data.speedguess.repository.SpeedGuessService;
import com.drabenex.pictionary.activematches.MatchesService;
import com.drabenex.pictionary.freedrawing.FreeDrawingService;
import com.drabenex.pictionary.freeguessing.FreeGuessingService;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.ProductService;
import com.drabenex.pictionary.ui.chest.ChestsService;

/**
 * Each getter returns the cached RetrofitServices instance for the interface in its return type.
 * RetrofitServices.initialize must have run first. Each interface is cached under its own class
 * key, so getters never share instances. After a base URL change, the next call returns a newly
 * built instance.
 */
public class ServiceLocator {

    /**
     * Before initialize the static cache is still null, so this and every other getter fails with
     * NullPointerException.
     */
    public static GameService getGameService() {
        // Example: two calls return the same object. After RetrofitServices.setBaseUrl("myhost"),
        // the next call returns one bound to the normalized URL, while an object kept from earlier
        // still targets the old URL.
        return RetrofitServices.getService(GameService.class);
    }

    /**
     * If the stored base URL was rejected during initialize, retrofit stays null, so a getter's
     * first call for an interface throws.
     */
    public static CategoriesApi getCategoriesApi() {
        return RetrofitServices.getService(CategoriesApi.class);
    }

    public static SpeedGuessService getSpeedGuessService() {
        return RetrofitServices.getService(SpeedGuessService.class);
    }

    public static NotificationsService getNotificationsService() {
        return RetrofitServices.getService(NotificationsService.class);
    }

    public static TurnBasedService getTurnBasedService() {
        return RetrofitServices.getService(TurnBasedService.class);
    }

    public static ConfigurationService getConfigurationService() {
        return RetrofitServices.getService(ConfigurationService.class);
    }

    public static BonusRouletteApi getBonusRouletteApi() {
        return RetrofitServices.getService(BonusRouletteApi.class);
    }

    public static PassAndPlayGameService getPassAndPlayGameService() {
        return RetrofitServices.getService(PassAndPlayGameService.class);
    }

    public static PlayerLevelService getPlayerLevelService() {
        return RetrofitServices.getService(PlayerLevelService.class);
    }

    /**
     * ProductService and RetrofitShopService, returned by getProductRepository below, are separate
     * interfaces, so they get two independent implementations over the same client.
     */
    public static ProductService getProductService() {
        return RetrofitServices.getService(ProductService.class);
    }

    public static RetrofitShopService getProductRepository() {
        return RetrofitServices.getService(RetrofitShopService.class);
    }

    public static ReactionService getReactionService() {
        return RetrofitServices.getService(ReactionService.class);
    }

    public static DrawingService getDrawingService() {
        return RetrofitServices.getService(DrawingService.class);
    }

    public static FreeGuessingService getFreeGuessingService() {
        return RetrofitServices.getService(FreeGuessingService.class);
    }

    public static FreeDrawingService getFreeDrawingService() {
        return RetrofitServices.getService(FreeDrawingService.class);
    }

    public static NotifiedActivityApi getNotifiedActivityApi() {
        return RetrofitServices.getService(NotifiedActivityApi.class);
    }

    public static MatchesService getMatchesService() {
        return RetrofitServices.getService(MatchesService.class);
    }

    public static ChestsService getChestsService() {
        return RetrofitServices.getService(ChestsService.class);
    }
}
