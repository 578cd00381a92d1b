/*
 * Implements AppComponent by hand. The builder must be given an ApplicationModule, and build()
 * refuses to run without one. The constructor's initialize step turns that module into
 * contextProvider, which every subcomponent reads when it is created. Each subcomponent method
 * makes a new inner Impl that keeps the screen module and builds a presenter factory from it and
 * the shared contextProvider. It then builds a members injector around that factory, which inject
 * uses to fill the screen.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.ui.category.CategoryContract;
import com.drabenex.pictionary.ui.category.CategorySelectionActivity;
import com.drabenex.pictionary.ui.category.CategorySelectionActivityMembersInjector;
import com.drabenex.pictionary.ui.new_game.newui.NewGameActivity;
import com.drabenex.pictionary.ui.new_game.newui.NewGameActivity_MembersInjector;
import com.drabenex.pictionary.ui.new_game.newui.NewGameContract;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpContract;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialogMembersInjector;
import com.drabenex.pictionary.ui.pre_guess.PreGuessContract;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Shared by all four subcomponent implementations. It is set once in initialize and is null
     * until the constructor finishes.
     */
    private Provider<Context> contextProvider;

    private DaggerAppComponent(AppComponentBuilder builder) {
        // The assert runs only when assertions are enabled; the real guard against a missing
        // module is in build().
        assert builder != null;
        this.initialize(builder);
    }

    /**
     * Typical use: builder().applicationModule(new ApplicationModule(app)).build().
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private void initialize(final AppComponentBuilder builder) {
        // The factory is not cached: each get() calls provideContext again, which returns the
        // Application held by the module.
        this.contextProvider = ApplicationModuleContextFactory.create(builder.applicationModule);
    }

    @Override
    public CategorySelectionSubcomponent categorySelectionSubcomponent(CategorySelectionModule module) {
        // Each call builds a separate subcomponent with its own presenter provider; only
        // contextProvider is shared between calls.
        return new CategorySelectionSubcomponentImpl(module);
    }

    @Override
    public NewGameSubcomponent newGameSubcomponent(NewGameModule module) {
        return new NewGameSubcomponentImpl(module);
    }

    @Override
    public PreGuessSubcomponent preGuessSubcomponent(PreGuessModule module) {
        return new PreGuessSubcomponentImpl(module);
    }

    @Override
    public PlayerProgressUpSubcomponent playerProgressUpSubcomponent(PlayerProgressUpModule module) {
        return new PlayerProgressUpSubcomponentImpl(module);
    }

    public static final class AppComponentBuilder {
        private ApplicationModule applicationModule;

        private AppComponentBuilder() {
        }

        public AppComponent build() {
            // The message reads "com.drabenex.pictionary.di.ApplicationModule must be set".
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent(this);
            }
        }

        public AppComponentBuilder applicationModule(ApplicationModule applicationModule) {
            // A null argument throws NullPointerException here; calling this again replaces the
            // earlier module.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

    private final class CategorySelectionSubcomponentImpl implements CategorySelectionSubcomponent {
        private Provider<CategoryContract.Presenter> presenterProvider;
        private MembersInjector<CategorySelectionActivity> categorySelectionActivityMembersInjector;
        private final CategorySelectionModule module;

        private CategorySelectionSubcomponentImpl(CategorySelectionModule module) {
            // A null module throws here, before initialize runs.
            this.module = Preconditions.checkNotNull(module);
            this.initialize();
        }

        private void initialize() {
            // This provider is not scoped, so each get() runs the module's provides method and
            // builds a new presenter.
            this.presenterProvider = CategorySelectionPresenterFactory.create(this.module, DaggerAppComponent.this.contextProvider);
            // The order matters: the injector is created with presenterProvider, so that field
            // must be set first.
            this.categorySelectionActivityMembersInjector = CategorySelectionActivityMembersInjector.create(this.presenterProvider);
        }

        @Override
        public void inject(CategorySelectionActivity fragment) {
            this.categorySelectionActivityMembersInjector.injectMembers(fragment);
        }
    }

    private final class NewGameSubcomponentImpl implements NewGameSubcomponent {
        private Provider<NewGameContract.NewGamePresenter> providePresenterProvider;
        private MembersInjector<NewGameActivity> newGameActivityMembersInjector;
        private final NewGameModule module;

        private NewGameSubcomponentImpl(NewGameModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.initialize();
        }

        private void initialize() {
            // Same wiring as the category subcomponent, using NewGamePresenterFactory and the
            // new-game activity injector.
            this.providePresenterProvider = NewGamePresenterFactory.create(this.module, DaggerAppComponent.this.contextProvider);
            this.newGameActivityMembersInjector = NewGameActivity_MembersInjector.create(this.providePresenterProvider);
        }

        @Override
        public void inject(NewGameActivity newGameActivity) {
            this.newGameActivityMembersInjector.injectMembers(newGameActivity);
        }
    }

    private final class PreGuessSubcomponentImpl implements PreGuessSubcomponent {
        private Provider<PreGuessContract.Presenter> providePresenterProvider;
        private MembersInjector<PreGuessDialogFragment> preGuessDialogFragmentMembersInjector;
        private final PreGuessModule module;

        private PreGuessSubcomponentImpl(PreGuessModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.initialize();
        }

        private void initialize() {
            // Same wiring, using PreGuessPresenterFactory and the pre-guess dialog fragment
            // injector.
            this.providePresenterProvider = PreGuessPresenterFactory.create(this.module, DaggerAppComponent.this.contextProvider);
            this.preGuessDialogFragmentMembersInjector = PreGuessDialogFragment_MembersInjector.create(this.providePresenterProvider);
        }

        @Override
        public void inject(PreGuessDialogFragment preGuessDialogFragment) {
            this.preGuessDialogFragmentMembersInjector.injectMembers(preGuessDialogFragment);
        }
    }

    private final class PlayerProgressUpSubcomponentImpl implements PlayerProgressUpSubcomponent {
        private Provider<PlayerProgressUpContract.Presenter> providePresenterProvider;
        private MembersInjector<PlayerProgressUpDialog> playerHappinessDialogMembersInjector;
        private final PlayerProgressUpModule module;

        private PlayerProgressUpSubcomponentImpl(PlayerProgressUpModule module) {
            this.module = Preconditions.checkNotNull(module);
            this.initialize();
        }

        private void initialize() {
            // Same wiring, using PlayerProgressUpPresenterFactory and the PlayerProgressUpDialog
            // injector.
            this.providePresenterProvider = PlayerProgressUpPresenterFactory.create(this.module, DaggerAppComponent.this.contextProvider);
            this.playerHappinessDialogMembersInjector = PlayerProgressUpDialogMembersInjector.create(this.providePresenterProvider);
        }

        @Override
        public void inject(PlayerProgressUpDialog dialog) {
            this.playerHappinessDialogMembersInjector.injectMembers(dialog);
        }
    }
}
