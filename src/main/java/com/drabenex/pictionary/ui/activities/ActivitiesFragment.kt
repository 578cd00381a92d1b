/*
 * Hosts a React Native screen inside a dashboard tab and passes lifecycle and tab-focus changes to
 * a presenter. onCreate starts the React application in a ReactRootView using the application's
 * ReactNativeHost. onCreateView then builds the presenter and returns that same root view, so
 * onCreate must run first. Selecting or leaving the tab re-sends the property bundle with an
 * "activities_on_focus" flag. onDestroy unmounts the React app before it destroys the presenter.
 */
package com.drabenex.pictionary.ui.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper
import com.drabenex.pictionary.reactnative.bundle.BundleBuilder
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView

class ActivitiesFragment : Fragment(), FragmentPageChangeListener.TabFragmentListener {

    private var reactRootView: ReactRootView? = null
    private var presenter: ActivitiesContract.Presenter? = null

    /**
     * Returns the root view made in onCreate rather than inflating a layout. The presenter is
     * rebuilt each time the view is created again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupPresenter()
        return reactRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startReactNative()
    }

    override fun onPause() {
        super.onPause()
        // The !! throws if onPause arrives before onCreateView has set the presenter. The same
        // holds for onResume and onStop.
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The app is unmounted from the shared instance manager before the reference is dropped.
        // The safe call lets a second onDestroy pass without error.
        reactRootView?.apply {
            unmountReactApplication()
            reactRootView = null
        }
        presenter?.onDestroy()
    }

    override fun onTabSelected() {
        // This runs on every selection of the tab, not only the first.
        presenter?.onViewCreated()
        if (reactRootView != null) {
            // The whole bundle is rebuilt because setAppProperties replaces the props the
            // JavaScript side sees. Only the focus flag differs from the start bundle.
            val properties = BundleBuilder(context).populate().bundle
            properties.putBoolean("activities_on_focus", true)

            reactRootView!!.setAppProperties(properties)
        }
    }

    override fun onTabDeselected() {
        presenter?.onClose()
        if (reactRootView != null) {
            val properties = BundleBuilder(context).populate().bundle
            properties.putBoolean("activities_on_focus", false)

            reactRootView!!.setAppProperties(properties)
        }
    }

    private fun setupPresenter() {
        val lifecycleHelper = ReactLifecycleHelper(activity)
        // This cast throws if the activity is null or its application is of another type.
        val wallet = (activity?.application as PictionaryApplication).userSessionManager
        val interactor = MarkActivitiesNotified(
            ServiceLocator.getNotifiedActivityApi(), wallet)

        val view = AmplitudeActivitiesAnalytics()
        presenter = ActivitiesPresenter(lifecycleHelper, view, interactor)
    }

    private fun startReactNative() {
        // context!! throws before attach; onCreate is only called after the fragment is attached.
        val properties = BundleBuilder(context!!).populate().bundle
        reactRootView = ReactRootView(activity)
        reactRootView?.startReactApplication(getReactInstanceManager(), componentName, properties)
    }

    private fun getReactNativeHost(): ReactNativeHost {
        val application = activity!!.application as PictionaryApplication
        return application.reactNativeHost
    }

    private fun getReactInstanceManager(): ReactInstanceManager {
        return getReactNativeHost().reactInstanceManager
    }

    companion object {
        private const val componentName = "PictionaryActivities"
    }
}
