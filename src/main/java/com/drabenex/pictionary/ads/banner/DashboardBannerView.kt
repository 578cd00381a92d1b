/*
 * Hosts a banner ad view and links it to a presenter in both directions. Ad load, failure and
 * impression events go to the presenter, and the presenter drives the banner back through the
 * View2 methods to start it normally, start it child-directed, or stop it. Callers set an
 * availability listener, ask for a load, and destroy the banner when done. The presenter is built
 * from application-wide dependencies on first use.
 */
package com.drabenex.pictionary.ads.banner

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.drabenex.adsinterface.tracking.AdEventListener
import com.drabenex.adsinterface.tracking.AdRequestInfo
import com.drabenex.adsinterface.tracking.AdResult
import com.drabenex.gamescommon.mediation.MediationManager_
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ads.banner.loader.MediationAdUnitIdSource
import com.drabenex.pictionary.ads.banner.tracker.ContextBannerTracker
import com.drabenex.admob.dfp.mediation.DfpBannerView

class DashboardBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AdEventListener, BannerContract.View2 {

    /**
     * Built on first access, which comes after init has inflated the layout; the presenter
     * receives this view as its View2.
     */
    private val presenter: BannerContract.Presenter by lazy {
        createPresenter()
    }

    /**
     * Looked up on every access rather than cached, so it only works once the layout has been
     * inflated.
     */
    private val adBannerView get() = findViewById<DfpBannerView>(R.id.adBannerView)

    init {
        inflate(context, R.layout.view_dashboard_banner, this)
        // Needs the inflate call above, because the getter finds the banner view inside that
        // layout.
        adBannerView.setEventListener(this)
    }

    fun setBannerAvailabilityListener(listener: BannerListener) {
        presenter.setListener(listener)
    }

    fun loadAd() {
        presenter.requestBanner()
    }

    fun destroyBanner() {
        adBannerView.destroy()
    }

    override fun showBanner(adUnit: String) {
        adBannerView.start(context, adUnit)
    }

    override fun showRestrictedBanner(adUnit: String) {
        adBannerView.startChildDirected(context, adUnit)
    }

    override fun hideBanner() {
        adBannerView.stop()
    }

    override fun onAdLoaded(adResponseProperties: AdResult) {
        presenter.notifyLoaded()
    }

    override fun onAdFailed(adResponseProperties: AdResult) {
        presenter.notifyFailed()
    }

    override fun onAdImpression(adResponseProperties: AdResult) {
        presenter.onBannerClicked()
    }

    /**
     * Request and click events need no handling here.
     */
    override fun onAdRequest(adRequestProperties: AdRequestInfo) {}

    override fun onAdClicked(adResponseProperties: AdResult) {}

    private fun createPresenter(): BannerContract.Presenter {
        val app = context.applicationContext as PictionaryApplication
        val adUnitIdSource = MediationAdUnitIdSource.FACTORY.create(MediationManager_.getInstance_(context))
        val userDataProvider = app.userSessionManager
        val tracker = ContextBannerTracker(context)
        return BannerPresenterImpl(this, adUnitIdSource, userDataProvider, tracker)
    }

}
