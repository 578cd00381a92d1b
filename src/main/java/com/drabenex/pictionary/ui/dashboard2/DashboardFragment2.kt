/*
 * Dashboard tab that hosts the "PictionaryDashboard" React Native app and serves as the view for a
 * presenter of free-coin video rewards. onCreate starts the React app. The presenter is built
 * lazily on first use, together with its ads controller, reward use case and trackers, from the
 * application's wallet. While started, the fragment listens on the default EventBus. Inventory
 * changes and dismissed dialogs toggle the "dashboard_on_focus" prop off and on, and other events
 * go straight to the presenter. The presenter answers through showVideoReward, which emits a
 * device event to JavaScript, and showRewards, which opens a native popup.
 */
package com.drabenex.pictionary.ui.dashboard2

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.ads.DefaultVideoAdController
import com.drabenex.pictionary.ads.NoOpVideoAdController
import com.drabenex.pictionary.ads.RewardedVideoAdLoader
import com.drabenex.pictionary.ads.VideoAdController
import com.drabenex.pictionary.analytics.AnalyticsTracker
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.data.reward.datasource.RewardDataSource
import com.drabenex.pictionary.data.reward.action.ClaimDashboardRewardUseCase
import com.drabenex.pictionary.reward.FreeChestVideoRewardController
import com.drabenex.pictionary.events2.CapitalsEvent
import com.drabenex.pictionary.events2.DashboardVideoRewardClickedEvent
import com.drabenex.pictionary.events2.DialogDismissedEvent
import com.drabenex.pictionary.events2.InventoryEvent
import com.drabenex.pictionary.events2.NotificationsEvent
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper
import com.drabenex.pictionary.reactnative.bundle.BundleBuilder
import com.drabenex.pictionary.service.reward.RemoteDashboardVideoRewardDataSource
import com.drabenex.pictionary.storage.WalletFacade
import com.drabenex.pictionary.ui.video_reward.RewardQueue
import com.drabenex.pictionary.ui.video_reward.VideoRewardPopup
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DashboardFragment2 : Fragment(), FragmentPageChangeListener.TabFragmentListener, DashboardContract.DashboardView {

    override fun onTabSelected() {
        // The update is skipped when the fragment is detached, because BundleBuilder needs a
        // context.
        context ?: return
        presenter.onDashboardTabSelected()

        // The bundle is rebuilt in full because setAppProperties replaces the props. Only the
        // focus flag is added to it.
        val properties = BundleBuilder(context!!).populate().bundle
        properties.putBoolean("dashboard_on_focus", true)
        // The !! throws if onDestroy has already cleared the root view.
        reactRootView!!.setAppProperties(properties)
    }

    override fun onTabDeselected() {
        context ?: return
        val properties = BundleBuilder(context!!).populate().bundle
        properties.putBoolean("dashboard_on_focus", false)
        reactRootView!!.setAppProperties(properties)
    }

    private var reactRootView: ReactRootView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        createPresenter()
        return reactRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startReactNative()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        reactRootView?.apply {
            unmountReactApplication()
            reactRootView = null
        }

        // Reading the lazy presenter here creates it if nothing used it before.
        presenter.onDestroy()
    }

    /**
     * Created on first access from any lifecycle, tab or event method. Kotlin's default lazy is
     * synchronized, so it is built once.
     */
    private val presenter: DashboardContract.Presenter
            by lazy {
                createPresenter()
            }

    private fun createPresenter(): DashboardVideoFreeCoinsPresenter {
        // This is null when there is no activity, and the cast throws if the application is of
        // another type.
        val application = activity?.application as PictionaryApplication?
        val wallet      = application?.userSessionManager
        val provider    = createAdsProvider(wallet)
        val controller  = FreeChestVideoRewardController(provider)
        val api         = ServiceLocator.getGameService()
        // The !! requires a wallet from here on, even though createAdsProvider accepts null.
        val datasource  = RemoteDashboardVideoRewardDataSource(api, wallet!!) as RewardDataSource
        val analytics   = AnalyticsTracker()
        val useCase     = ClaimDashboardRewardUseCase(datasource, analytics)
        val tracker     = AmplitudeDashboardTracker(context)
        val helper      = ReactLifecycleHelper(activity)

        return DashboardVideoFreeCoinsPresenter(
            this,
            tracker,
            helper,
            controller,
            application!!.userSessionManager,
            useCase)
    }

    private fun createAdsProvider(wallet: WalletFacade?): VideoAdController {
        // Guests, or a missing wallet, get a controller that does nothing. The
        // presenter then needs no branch for the no-ads case.
        if (wallet == null || wallet.isGuest) {
            return NoOpVideoAdController()
        }
        return DefaultVideoAdController(activity, RewardedVideoAdLoader.getInstance(activity))
    }

    private fun startReactNative() {
        val properties = BundleBuilder(context!!).populate().bundle
        reactRootView = ReactRootView(activity)
        // The component name must match one registered on the JavaScript side.
        reactRootView!!.startReactApplication(getReactInstanceManager(),"PictionaryDashboard", properties)
    }

    private fun getReactNativeHost(): ReactNativeHost {
        val application = activity!!.application as PictionaryApplication
        return application.reactNativeHost
    }

    private fun getReactInstanceManager(): ReactInstanceManager {
        return getReactNativeHost().reactInstanceManager
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only between onStart and onStop means events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onInventoryUpdated(event: InventoryEvent) {
        refreshDashboard()
    }

    /**
     * Sending focus false and then true gives the JavaScript side a change to react to. It also
     * calls presenter.onDashboardTabSelected again.
     */
    private fun refreshDashboard() {
        onTabDeselected()
        onTabSelected()
    }

    @Subscribe
    fun onDashboardVideoRewardClicked(event: DashboardVideoRewardClickedEvent) {
        presenter.onVideoRewardClicked()
    }

    @Subscribe
    fun onNewDashboardNotifications(event: NotificationsEvent) {
        // The notification list is passed on unchanged for the presenter to handle.
        presenter.onNotificationsReceived(event.notifications)
    }

    @Subscribe
    fun onDialogDismissed(event: DialogDismissedEvent) {
        // The presenter is told first. The refresh then sends focus false and true, which also
        // calls onDashboardTabSelected again.
        presenter.onDialogDismissed()
        refreshDashboard()
    }

    @Subscribe
    fun onCurrenciesUpdate(event: CapitalsEvent) {
        presenter.onCurrenciesUpdated()
    }

    /**
     * Implements View interface
     */
    override fun showVideoReward() {
        val params = Arguments.createMap().apply {
            // The flag is sent as the string "1", not a boolean, so the JavaScript listener must
            // expect a string.
            putString("available", "1")
        }
        emitEvent(getReactInstanceManager().currentReactContext, "onVideoRewardAvailable" , params)
    }

    private fun emitEvent(context: ReactContext?, eventName: String, params: WritableMap?) {
        // currentReactContext is null until the React context exists, so an event emitted before
        // the JavaScript side has loaded is dropped.
        context?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(eventName, params)
    }

    override fun showRewards(rewardQueue: RewardQueue?) {
        // No popup is shown when the fragment is detached. A null rewardQueue is passed to the
        // popup as is.
        val popup = VideoRewardPopup(context ?: return, rewardQueue)

        popup.show()
    }

    companion object
}
