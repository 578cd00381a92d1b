/*
 * Builds an interstitial ad loader by pairing the shared base loader instance with the
 * application's configuration interactor, both taken from the given context.
 */
package com.drabenex.pictionary.ads

import android.content.Context
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor

class InterstitialAdsFactory(private val context: Context) {

    fun create(): ConfigGatedInterstitialAdLoader {
        val adLoader: InterstitialAdLoader = BaseInterstitialAdLoader.getInstance(context)
        // The cast throws ClassCastException unless the application context is a
        // PictionaryApplication.
        val configurationInteractor: FindConfigurationInteractor = (context.applicationContext as PictionaryApplication).configurationInteractor

        return ConfigGatedInterstitialAdLoader(adLoader, configurationInteractor)
    }
}
