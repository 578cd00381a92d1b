/*
 * Reports user actions on the turn-based category screen to analytics by implementing
 * CategoryScreenListener. Each callback copies fields from its event into a fresh Attributes
 * object and passes it to Tracking.track under one AnalyticsEvent key. String values are
 * lower-cased with the English locale so that values differing only in case are recorded the same
 * way. Callbacks share no state, so they can be called in any order and any number of times.
 */
package com.drabenex.pictionary.ui.category.analytics

import android.content.Context
import com.drabenex.pictionary.analytics.AnalyticsEvent
import com.drabenex.pictionary.events.BuyCategoryEvent
import com.drabenex.pictionary.events.CategoryLockSelectedEvent
import com.drabenex.pictionary.events.CategoryScreenListener
import com.drabenex.pictionary.events.CategorySelectedEvent
import com.drabenex.pictionary.events.ChangeCategoryLockEvent
import com.drabenex.pictionary.events.RoundEndEvent
import com.drabenex.pictionary.events.ScrollCategoryEvent
import com.drabenex.pictionary.events.SelectedCardEvent
import com.drabenex.tracking.Attributes
import com.drabenex.tracking.Tracking
import java.util.Locale

class CategoryEventTracker(private val context: Context) : CategoryScreenListener {

    override fun onClose() {
        Tracking.track(context, AnalyticsEvent.navTbCategories)
    }

    override fun onScrollCategory(event: ScrollCategoryEvent) {
        val eventAttribute = Attributes().apply {
            // The lock state is sent as the string "1" or "0", not as a boolean attribute.
            putString("view_blocked", if (event.isLocked) "1" else "0")
        }
        Tracking.track(context, AnalyticsEvent.tbScrollCategories, eventAttribute)
    }

    override fun onCategorySelected(event: CategorySelectedEvent) {
        val eventAttribute = Attributes().apply {
            putString("category", event.category.normalize())
            putString("language", event.language.normalize())
        }
        Tracking.track(context, AnalyticsEvent.tbCategorySelected, eventAttribute)
    }

    override fun onRoundEnd(event: RoundEndEvent) {
        val eventAttribute = Attributes().apply {
            // The price combines points and currency into one key, for example 50 points and
            // "Gems" give "50_gems".
            val price = buildKey(event.points, event.currency)
            putString("category", event.category.normalize())
            // buildKey has already lower-cased the currency and the points are digits, so
            // normalize changes nothing here.
            putString("price", price.normalize())
            putString("word", event.previousWord.normalize())
            putString("language", event.languageCode.normalize())
            // The match id is stored as a long, so events from the same match can be grouped.
            putLong("match_id", event.matchId)
            putString("mode", event.gameMode.normalize())
        }
        // A round-end callback is recorded as a re-pick use, with the previous word rather than a
        // new one.
        Tracking.track(context, AnalyticsEvent.tbUseRePick, eventAttribute)
    }

    override fun onChangeCategoryLock(event: ChangeCategoryLockEvent) {
        val eventAttribute = Attributes().apply {
            putString("category", event.category.normalize())
            putString("language", event.language.normalize())
        }
        Tracking.track(context, AnalyticsEvent.tbChangeCategoryBlocked, eventAttribute)
    }

    override fun onSelectedCard(event: SelectedCardEvent) {
        val eventAttribute = Attributes().apply {
            // Unlike the lock flag in onScrollCategory, whether the card was free is stored as a
            // real boolean.
            putBoolean("free", event.isFree)
            putString("word", event.word.normalize())
            putString("language", event.language.normalize())
            putLong("match_id", event.matchId)
            putString("mode", event.gameMode.normalize())
            putString("category", event.category.normalize())
        }
        Tracking.track(context, AnalyticsEvent.navTbSelectedCard, eventAttribute)
    }

    override fun onCategoryLockSelected(event: CategoryLockSelectedEvent) {
        val eventAttribute = Attributes().apply {
            putString("category", event.category.normalize())
            putString("language", event.language.normalize())
        }
        Tracking.track(context, AnalyticsEvent.tbBlockedCategorySelected, eventAttribute)
    }

    override fun onBuyCategoryEvent(event: BuyCategoryEvent) {
        val eventAttribute = Attributes().apply {
            putString("category", event.category.normalize())
            putString("language", event.language.normalize())
            putString("currency", event.currency.normalize())
            putInt("sum", event.amountCurrency)
            // The fixed mode "turnbased" keeps these purchases apart from the board-game ones,
            // which share the tbBuyCategory key.
            putString("mode", "turnbased")
        }

        Tracking.track(context, AnalyticsEvent.tbBuyCategory, eventAttribute)
    }

    /**
     * Despite its name, this callback only records a not-enough-gems navigation event with source
     * "category"; it changes no UI.
     */
    override fun hideLoading() {
        val eventAttributes = Attributes().apply {
            putString("source", "category")
        }
        Tracking.track(context, AnalyticsEvent.navNotEnoughGems, eventAttributes)
    }

    /**
     * Likewise, this records a not-enough-coins navigation event with product "category" and shows
     * nothing.
     */
    override fun showLoading() {
        val eventAttributes = Attributes().apply {
            putString("product", "category")
        }
        Tracking.track(context, AnalyticsEvent.navNotEnoughCoins, eventAttributes)
    }

    private fun String.normalize(): String {
        return this.toLowerCase(Locale.ENGLISH)
    }

    /**
     * Builds "<points>_<currency>" with the currency lower-cased in the English locale, for
     * example 0 and "COINS" give "0_coins".
     */
    private fun buildKey(points: Int, currency: String): String {
        return "${points}_${currency.toLowerCase(Locale.ENGLISH)}"
    }
}
