/*
 * Hosts the shop screen. On first creation it adds a ShopFragmentV2 under a fixed tag, and after
 * recreation it finds that same fragment again by the tag. While started, it attaches itself to a
 * ShopPresenter from ShopManager_ and registers on the default EventBus, and it undoes both in
 * onStop. Coin and gem amounts are read from the application's user session and written into the
 * toolbar, on start and whenever a TopBarEvent arrives. Activity results are passed on to the
 * presenter.
 */
package com.drabenex.pictionary.ui.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.drabenex.gamescommon.shop.ShopManager_
import com.drabenex.gamescommon.shop.ShopPresenter
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.data.reward.Currency
import com.drabenex.pictionary.events2.TopBarEvent
import com.drabenex.pictionary.ui.ImmersiveActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopActivity : ImmersiveActivity() {

    /**
     * The tag links the fragment added on first creation to the lookup after recreation, so both
     * branches of onCreate must use the same value.
     */
    private val fragmentTag = "Shop_v2"
    /**
     * Looked up from the decor view on every access, so it is null until setContentView has
     * installed a layout holding R.id.toolbar; every use goes through safe calls.
     */
    private val context: ShopToolbar?
        get() = window.decorView.findViewById(R.id.toolbar)

    private lateinit var shopManager: ShopPresenter
    private lateinit var contentFragment: Fragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)
        shopManager = ShopManager_.getInstance_(this)

        // A non-null bundle means the fragment manager has already restored the fragment, and
        // adding another would duplicate it. The cast assumes the fragment under this tag is a
        // ShopFragmentV2.
        if (savedInstanceState == null) {
            contentFragment = ShopFragmentV2.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.shop_activity_container, contentFragment, fragmentTag).commit()
        } else {
            contentFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as ShopFragmentV2
        }


        setSupportActionBar(context)
        context?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching and registering here and undoing both in onStop means TopBarEvent updates
        // arrive only while the activity is visible.
        shopManager.attach(this)
        EventBus.getDefault().register(this)
        // Reading the amounts on every start covers changes made while the activity was stopped,
        // when no events were received.
        refreshCurrencies()
    }

    private fun refreshCurrencies() {
        val wallet = (application as PictionaryApplication).userSessionManager
        var currency = wallet.getCurrency(Currency.COINS)
        showCoins(currency.amount)
        currency = wallet.getCurrency(Currency.GEMS)
        showGems(currency.amount)
    }

    override fun onStop() {
        super.onStop()
        shopManager.detach(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shopManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any TopBarEvent causes both currencies to be read again; the event's own contents are not
     * used.
     */
    @Subscribe fun OnTopbarUpdatedEvent(event : TopBarEvent) {
        refreshCurrencies()
    }

    private fun showGems(gems : Int) {
        context?.setGems(gems)
    }

    private fun showCoins(coins : Int) {
        context?.setCoins(coins)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ShopActivity::class.java)
        }
    }
}
