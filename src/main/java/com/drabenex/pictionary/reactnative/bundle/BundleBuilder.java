/*
 * Gathers the current user's details, the gameplay base URL and an agent string into one Android
 * Bundle. The constructor collects these sources from the context. populate fills the bundle and
 * getBundle returns it, so populate must run first or the bundle is empty.
 */
package com.drabenex.pictionary.reactnative.bundle;

import android.content.Context;
import android.os.Bundle;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.network.EterAgent;
import com.drabenex.pictionary.network.GameplayUrlConfig;
import com.drabenex.pictionary.settings.GameSettings;
import com.drabenex.pictionary.storage.WalletFacade;

public class BundleBuilder {

    private WalletFacade walletFacade;
    private final GameplayUrlConfig urlConfig;
    private Bundle bundle;
    private GameSettings gameSettings;
    private final EterAgent.EterAgentBuilder eterAgentBuilder;

    public BundleBuilder(Context context) {
        this.walletFacade = ((PictionaryApplication) context.getApplicationContext()).getUserSessionManager();
        this.urlConfig = new GameplayUrlConfig(context);
        this.bundle = new Bundle();
        this.gameSettings = GameSettings.create(context);
        this.eterAgentBuilder = new EterAgent.EterAgentBuilder(context);
    }

    /**
     * Calling populate again overwrites the same three keys. The user entry is stored as a nested
     * Bundle.
     */
    public BundleBuilder populate() {
        bundle.putBundle("user", new UserBundle(walletFacade, gameSettings).toBundle());
        bundle.putString("base_url", urlConfig.getBaseUrl());
        // The agent value is the string form of whatever the populated EterAgent builder returns.
        bundle.putString("eter_agent", eterAgentBuilder.populate().toString());
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

}
