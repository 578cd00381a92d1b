/*
 * Shows a full-screen dialog for one locked chest and passes every user action to a presenter,
 * which calls back through the ChestDetailView methods to fill in texts, images and button states.
 * The presenter and its unlock, acceleration, analytics and rewarded-video helpers are built
 * lazily on first use, and onCreate is the first to use it. When the chest opens, showRewards
 * removes the buttons and guidelines, restyles the layout with a ConstraintSet and plays a rewards
 * animation. That animation ends by calling presenter.onDismiss. The back key never dismisses the
 * dialog, so it only closes through close().
 */
package com.drabenex.pictionary.ui.chest

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.constraint.Guideline
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.R.id as Id
import com.drabenex.pictionary.ads.DefaultVideoAdController
import com.drabenex.pictionary.ads.RewardedVideoAdLoader
import com.drabenex.pictionary.ads.VideoAdController
import com.drabenex.pictionary.analytics.AnalyticsTracker
import com.drabenex.pictionary.animation.RewardsAnimationView
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.chest.Chest
import com.drabenex.pictionary.chest.action.ChestAccelerator
import com.drabenex.pictionary.chest.action.ChestUnlocker
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler
import com.drabenex.pictionary.chestnotification.ChestResourceNames
import com.drabenex.pictionary.dialog.FullScreenDialog
import com.drabenex.pictionary.fragment.chest.presenter.ChestStateFactory
import com.drabenex.pictionary.model.drabenex.CapitalDto
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler
import com.drabenex.pictionary.storage.ResourceProvider
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider
import com.drabenex.pictionary.view.AutoResizeTextView
import com.drabenex.pictionary.view.CompoundAnimationView
import com.drabenex.tools.widgetv2.CustomFontButton
import com.drabenex.tools.widgetv2.CustomLinearButton
import com.drabenex.utils.DisplayUtils

class ChestLockedDialog private constructor(context: Context, private val chest: Chest)
    : FullScreenDialog(context), ChestDetailContract.ChestDetailView {

    /**
     * Built on first access, which is presenter.start() in onCreate; later calls reuse the same
     * instance. The dialog's context must be an Activity and its application context a
     * PictionaryApplication, or the casts below throw ClassCastException.
     */
    private val presenter: ChestDetailContract.ChestDetailPresenter by lazy {
        val pictionaryApplication = context.applicationContext as PictionaryApplication

        val tracker = AnalyticsTracker()
        val resourceProvider = ResourceProvider.getInstance()
        val gameService = ServiceLocator.getGameService()
        // The unlocker and the accelerator each get their own ChestNotificationScheduler built
        // from the same kinds of arguments.
        val chestUnlocker = ChestUnlocker(gameService, pictionaryApplication.userSessionManager, pictionaryApplication.cardListHolder, tracker,
                ChestNotificationScheduler(NotificationScheduler(context), resourceProvider))

        val chestAccelerator = ChestAccelerator(pictionaryApplication.userSessionManager, pictionaryApplication.cardListHolder,
                gameService, ChestNotificationScheduler(NotificationScheduler(getContext()), ResourceProvider.getInstance()))

        // The rewarded-video ad controller needs the hosting Activity, so this is where the
        // Activity requirement on the context comes from.
        val videoAdController: VideoAdController = DefaultVideoAdController(context as Activity, RewardedVideoAdLoader.getInstance(context))
        val chestVideoRewardProvider = ChestVideoRewardProvider(videoAdController)

        ChestDetailPresenterImpl(this, chest, chestUnlocker, chestAccelerator, tracker,
                chestVideoRewardProvider, resourceProvider, ChestStateFactory(pictionaryApplication.userSessionManager))
    }
    /**
     * Maps a chest to the names of its closed (popupName) and opened (openPopupName) animations.
     */
    private val animationNames = ChestResourceNames()

    /**
     * The order matters: the layout must be inflated before listeners can find their views, and
     * start() comes last because the presenter immediately calls view methods that look up those
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        bindClickListeners()
        presenter.start()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus is reported, and this can happen many times, such as each time
        // another screen over the dialog goes away; after a rewarded video its reward accelerates the chest.
        if (hasFocus) {
            // watchVideo runs before showVideoRewardIfAvailable, so a reward can be handled as
            // soon as focus comes back.
            presenter.watchVideo()
            presenter.showVideoRewardIfAvailable()
        }
    }

    override fun showTimeToOpen(title: String) {
        findViewById<AutoResizeTextView>(Id.title).text = title
    }

    override fun showChestType(tier: String) {
        // The animation is chosen from the chest this dialog was created with, through
        // animationNames; the tier argument does not affect it.
        findViewById<CompoundAnimationView>(Id.animation_view).setAnimationName(animationNames.popupName(chest))
        findViewById<CompoundAnimationView>(Id.animation_view).setAnimating(true)
    }

    override fun showPrizeRange(coinsRange: String) {
        findViewById<TextView>(Id.coins_range_text_view).text = coinsRange
    }

    override fun showCopiesAmount(copiesAmount: String) {
        findViewById<TextView>(Id.copies_amount_text_view).text = copiesAmount
    }

    override fun showCoinsImage(imageResource: Int) {
        findViewById<ImageView>(Id.coins_reward_image).setImageResource(imageResource)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun removeTitle() {
        // Disables both action buttons and makes them unclickable, so the user cannot start an
        // unlock or a video while the presenter is busy; setFullScreen below turns both back on.
        findViewById<CustomFontButton>(Id.button_unlock).isEnabled = false
        findViewById<CustomFontButton>(Id.button_unlock).isClickable = false
        findViewById<CustomLinearButton>(Id.button_video_reward).isEnabled = false
        findViewById<CustomLinearButton>(Id.button_video_reward).isClickable = false
    }

    override fun setFullScreen() {
        findViewById<CustomFontButton>(Id.button_unlock).isEnabled = true
        findViewById<CustomFontButton>(Id.button_unlock).isClickable = true
        findViewById<CustomLinearButton>(Id.button_video_reward).isEnabled = true
        findViewById<CustomLinearButton>(Id.button_video_reward).isClickable = true
    }

    override fun showVideoReward() {
        // Null-safe because removeUnneededViews takes this button out of the view tree, and
        // findViewById then returns null.
        findViewById<CustomLinearButton>(Id.button_video_reward)?.visibility = View.VISIBLE
    }

    override fun close() {
        dismiss()
    }

    override fun showRewards(rewards: List<CapitalDto>, inventoryToolsList: List<InventoryToolDto>) {
        // Views are removed first so that applyRewardsConstraints, which clones the layout as it
        // is at that moment, only covers the views that remain.
        removeUnneededViews()
        showRewardsAnimation(rewards, inventoryToolsList)
        findViewById<AutoResizeTextView>(Id.title).setText(R.string.congrats)
        applyRewardsConstraints()
    }

    /**
     * The close button is made invisible rather than removed, so it keeps its place in the layout.
     * With cancelling turned off, the rewards animation finishing becomes the only way out.
     */
    private fun removeUnneededViews() {
        findViewById<ConstraintLayout>(Id.root_view).removeView(findViewById<Guideline>(Id.buttons_guideline))
        findViewById<ConstraintLayout>(Id.root_view).removeView(findViewById<Guideline>(Id.rewards_guideline))
        findViewById<ConstraintLayout>(Id.root_view).removeView(findViewById<CustomLinearButton>(Id.button_video_reward))
        findViewById<ConstraintLayout>(Id.root_view).removeView(findViewById<CustomFontButton>(Id.button_unlock))
        findViewById<ConstraintLayout>(Id.root_view).removeView(findViewById<ConstraintLayout>(Id.rewards_container))
        findViewById<ImageView>(Id.button_close).visibility = View.INVISIBLE
    }

    private fun showRewardsAnimation(rewards: List<CapitalDto>, inventoryToolDtoList: List<InventoryToolDto>) {
        // The rewards, the finish listener and the inventory tools are all set before
        // showNextReward starts the sequence.
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).visibility = View.VISIBLE
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).setRewards(rewards)
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).setAnimationListener(object: RewardsAnimationView.OnRewardsFinishedListener{
            override fun onRewardsFinished() {
                // The presenter decides how to finish, for example by calling close() to dismiss
                // the dialog.
                presenter.onDismiss()
            }
        })
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).setInventoryTools(inventoryToolDtoList)
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).showNextReward()
        // Switches the chest to its opened-chest animation, which runs behind the rewards.
        findViewById<CompoundAnimationView>(Id.animation_view).setAnimationName(animationNames.openPopupName(chest))
        findViewById<CompoundAnimationView>(Id.animation_view).setAnimating(true)
    }

    private fun applyRewardsConstraints() {
        // Converts 24 dp to pixels for the title's top margin; at a density of 2.0 that gives 48
        // px, and toInt drops any fraction.
        val buttonsMargin = DisplayUtils.dpToPx(context, 24f)
        val standardConstraintSet = ConstraintSet()
        standardConstraintSet.clone(findViewById<ConstraintLayout>(Id.root_view))

        standardConstraintSet.connect(findViewById<CompoundAnimationView>(Id.animation_view).id, ConstraintSet.BOTTOM, findViewById<ConstraintLayout>(Id.root_view).id, ConstraintSet.BOTTOM)
        standardConstraintSet.connect(findViewById<AutoResizeTextView>(Id.title).id, ConstraintSet.TOP, findViewById<ConstraintLayout>(Id.root_view).id, ConstraintSet.TOP, buttonsMargin.toInt())
        // Clearing the top and setting wrap_content lets the animation hang from the bottom of the
        // root at its natural height, not stretched between two anchors.
        standardConstraintSet.clear(findViewById<CompoundAnimationView>(Id.animation_view).id, ConstraintSet.TOP)
        standardConstraintSet.constrainHeight(findViewById<CompoundAnimationView>(Id.animation_view).id, ConstraintSet.WRAP_CONTENT)

        // Chains the title above the rewards animation, so the title sits between the top margin
        // and the rewards.
        standardConstraintSet.connect(findViewById<AutoResizeTextView>(Id.title).id, ConstraintSet.BOTTOM, findViewById<RewardsAnimationView>(Id.rewards_animation_view).id, ConstraintSet.TOP)
        standardConstraintSet.applyTo(findViewById<ConstraintLayout>(Id.root_view))
    }

    private fun configureWindow() {
        setContentView(R.layout.dialog_chest_locked)
        // Back presses and touches outside the dialog no longer dismiss it.
        setCancelable(false)
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(Id.button_close).setOnClickListener { presenter.onCancel() }
        findViewById<CustomFontButton>(Id.button_unlock).setOnClickListener { presenter.unlockChest() }
        findViewById<CustomLinearButton>(Id.button_video_reward).setOnClickListener { presenter.requestVideo() }
        // Tapping either the rewards view or the background starts the sparkle effect on the
        // rewards view.
        findViewById<RewardsAnimationView>(Id.rewards_animation_view).setOnClickListener { findViewById<RewardsAnimationView>(Id.rewards_animation_view).startSparkles() }
        findViewById<ConstraintLayout>(Id.root_view).setOnClickListener { findViewById<RewardsAnimationView>(Id.rewards_animation_view).startSparkles() }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to create the dialog; the same
         * Activity requirement on the context applies.
         */
        @JvmStatic
        fun create(context: Context, chest: Chest): ChestLockedDialog =
                ChestLockedDialog(context, chest)
    }

}
