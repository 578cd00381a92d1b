/*
 * Builds NewGamePresenter from the view and activity given at construction, plus helpers made from
 * the Context. The activity only feeds ActivityNavigator. Everything else uses the context, and
 * the configuration interactor comes from PictionaryApplication.
 */
package com.drabenex.pictionary.di;

import android.app.Activity;
import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.ui.category.analytics.BoardgameCategoryTracker;
import com.drabenex.pictionary.ui.new_game.GameModePreferences;
import com.drabenex.pictionary.ui.new_game.newui.NewGameContract;
import com.drabenex.pictionary.ui.new_game.newui.NewGamePresenter;
import com.drabenex.pictionary.storage.GameConfigurationProvider;
import com.drabenex.pictionary.storage.LanguageSettings;

import dagger.Module;
import dagger.Provides;

@Module
public class NewGameModule {

    private final NewGameContract.NewGameView view;
    /**
     * Kept only to build ActivityNavigator.
     */
    private final Activity activity;

    public NewGameModule(NewGameContract.NewGameView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Provides
    public NewGameContract.NewGamePresenter providePresenter(Context context) {
        // The cast throws ClassCastException unless the application context is a
        // PictionaryApplication.
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        return new NewGamePresenter(
                view,
                new GameModePreferences(context),
                new GameConfigurationProvider(context).getConfiguration(),
                new LanguageSettings(context),
                application.getConfigurationInteractor(),
                new ActivityNavigator(activity),
                new AnalyticsTracker(),
                new BoardgameCategoryTracker(context));
    }
}
