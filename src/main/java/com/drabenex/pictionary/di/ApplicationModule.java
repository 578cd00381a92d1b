/*
 * Keeps the Application passed in and hands out that same object as the graph's Context on every
 * provideContext call.
 */
package com.drabenex.pictionary.di;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    public Context provideContext() {
        return application;
    }
}
