/*
 * Shows a full-screen, non-cancelable dialog for a player level-up and lets an injected presenter
 * drive it through the view callbacks. onCreate builds a dependency subcomponent from this dialog
 * and the LevelUp, injects the presenter, inflates the layout, wires the collect button and then
 * calls presenter.onCollect. The presenter answers by filling reward counts, hiding layout
 * sections, setting stage texts and handing over the progress view models. The progress animation
 * is created in showProgress but only played from onAttachedToWindow. The discard subscription
 * made in showConfetti is shared with dismiss, which disposes it after posting an inventory event.
 */
package com.drabenex.pictionary.ui.playerprogressup

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.LinearLayout
import com.drabenex.gamescommon.BasicUser
import com.drabenex.pictionary.AppIds.Id
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.data.player.level.PlayerLevelRepository
import com.drabenex.pictionary.di.PlayerProgressUpModule
import com.drabenex.pictionary.dialog.FullScreenDialog
import com.drabenex.pictionary.domain.levelup.LevelUp
import com.drabenex.pictionary.domain.levelup.usecase.DiscardPlayerLevelUpUseCase
import com.drabenex.pictionary.events2.InventoryEvent
import com.drabenex.tools.widget.OutlineTextView
import com.drabenex.pictionary.ui.playerprogressup.animation.PlayerProgressUpPresenter
import com.drabenex.pictionary.ui.playerprogressup.sound.PlayerProgressSoundPlayer
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressViewModel
import com.drabenex.pictionary.view.AutoResizeTextView
import com.drabenex.pictionary.view.PlayerAvatarView
import com.drabenex.pictionary.view.SoundButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so instances come only from create; the LevelUp is kept so onCreate
 * can pass it to PlayerProgressUpModule.
 */
class PlayerProgressUpDialog private constructor(context: Context, private val playerLevelUp: LevelUp) :
        FullScreenDialog(context), PlayerProgressUpContract.View2 {

    /**
     * Set by inject in onCreate, so any use before that throws; setupViews is called after
     * injection for this reason.
     */
    @Inject
    lateinit var presenter: PlayerProgressUpContract.Presenter
    /**
     * Stays null until the presenter calls showProgress, and play in onAttachedToWindow is skipped
     * while it is null.
     */
    private var progressPresenter: PlayerProgressUpPresenter? = null
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context.applicationContext as PictionaryApplication).appComponent.playerProgressUpSubcomponent(PlayerProgressUpModule(this, playerLevelUp)).inject(this)
        setupViews()
        // Back presses and outside touches do not close the dialog; the collect button, through
        // presenter.onClose, is the way out.
        setCancelable(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        progressPresenter?.play()
    }

    private fun setupViews() {
        setContentView(R.layout.level_up_dialog)

        findViewById<SoundButton>(Id.collect_button)
                .setOnClickListener { presenter.onClose() }

        // Runs after setContentView, so the findViewById lookups in the view callbacks it triggers
        // can find the layout's views.
        presenter.onCollect()
    }

    override fun showPrize(user: BasicUser) {
        findViewById<PlayerAvatarView>(Id.my_avatar).showBlueAvatar(user)
    }

    override fun showProgress(fromPlayerProgressViewModel: PlayerProgressViewModel,
                              toPlayerProgressViewModel: PlayerProgressViewModel) {

        // Each call builds a new animation presenter with its own sound player and replaces the
        // previous reference.
        progressPresenter = PlayerProgressUpPresenter(this, PlayerProgressSoundPlayer(context)).apply {
            showProgress(fromPlayerProgressViewModel, toPlayerProgressViewModel)
        }
    }

    override fun dismissView() {
        dismiss()
    }

    /**
     * The reward amount goes into the gem count text, while setTitle writes its amount into the
     * coin count text.
     */
    override fun setReward(amount: String) {
        findViewById<AutoResizeTextView>(Id.gem_reward_count).text = amount
    }

    override fun setTitle(amount: String) {
        findViewById<AutoResizeTextView>(Id.coin_reward_count).text = amount
    }

    override fun showAnimation() {
        // This override and the four after it each hide one layout section with GONE, so the
        // hidden part takes no space.
        findViewById<LinearLayout>(Id.gems_reward).visibility = View.GONE
    }

    override fun removeTitle() {
        findViewById<LinearLayout>(Id.coins_reward).visibility = View.GONE
    }

    override fun disableCollect() {
        findViewById<ExperienceProgressBar>(Id.experience_progress_bar).visibility = View.GONE
    }

    override fun showError() {
        findViewById<ConstraintLayout>(Id.container_prize).visibility = View.GONE
    }

    override fun hideLoading() {
        findViewById<View>(Id.level_up_line).visibility = View.GONE
    }

    /**
     * The stage section is made visible first, then the level picks the texts, e.g. level 5 loads
     * scene_05_title and scene_05_txt.
     */
    override fun setLevel(level: Int) {
        findViewById<View>(Id.include_stage_info).visibility = View.VISIBLE
        // Levels outside 2 to 10, such as 1 or 11, match no branch, so the section is shown with
        // whatever texts the layout already holds.
        when (level) {
            2 -> {
                setStageTitle(R.string.scene_02_title)
                setStageInfo(R.string.scene_02_txt)
            }
            3 -> {
                setStageTitle(R.string.scene_03_title)
                setStageInfo(R.string.scene_03_txt)
            }
            4 -> {
                setStageTitle(R.string.scene_04_title)
                setStageInfo(R.string.scene_04_txt)
            }
            5 -> {
                setStageTitle(R.string.scene_05_title)
                setStageInfo(R.string.scene_05_txt)
            }
            6 -> {
                setStageTitle(R.string.scene_06_title)
                setStageInfo(R.string.scene_06_txt)
            }
            7 -> {
                setStageTitle(R.string.scene_07_title)
                setStageInfo(R.string.scene_07_txt)
            }
            8 -> {
                setStageTitle(R.string.scene_08_title)
                setStageInfo(R.string.scene_08_txt)
            }
            9 -> {
                setStageTitle(R.string.scene_09_title)
                setStageInfo(R.string.scene_09_txt)
            }
            10 -> {
                setStageTitle(R.string.scene_10_title)
                setStageInfo(R.string.scene_10_txt)
            }
        }
    }

    private fun setStageTitle(title: Int) {
        findViewById<OutlineTextView>(Id.stage_title).setText(title)
    }

    private fun setStageInfo(info: Int) {
        findViewById<AutoResizeTextView>(Id.stage_info).setText(info)
    }

    override fun showLoading() {
        findViewById<SoundButton>(Id.collect_button).setText(R.string.continue_)
    }

    override fun close() {
        // Only changes the event name text to new_scene; closing goes through dismissView.
        findViewById<AutoResizeTextView>(Id.event_name).setText(R.string.new_scene)
    }

    override fun dismiss() {
        // The dialog is closed first, then an InventoryEvent with a null argument is posted on the
        // default bus, then the discard subscription is disposed.
        super.dismiss()
        EventBus.getDefault().post(InventoryEvent(null))
        subscription?.dispose()
    }

    // Discards the pending level-up; the subscription is disposed when the dialog is dismissed
    override fun showConfetti() {
        val userDataProvider = (context.applicationContext as PictionaryApplication).userSessionManager
        val playerLevelUpService = ServiceLocator.getPlayerLevelService()
        // The repository is built with the main-thread scheduler; a second call overwrites
        // subscription, so only the latest one is disposed in dismiss.
        subscription = DiscardPlayerLevelUpUseCase(PlayerLevelRepository(playerLevelUpService, AndroidSchedulers.mainThread()), userDataProvider)
                .discardPlayerLevelUp()
                .subscribe()
    }

    companion object {

        /**
         * JvmStatic lets Java callers write PlayerProgressUpDialog.create(context, levelUp)
         * without going through Companion.
         */
        @JvmStatic
        fun create(context: Context, playerLevelUp: LevelUp): PlayerProgressUpDialog {
            return PlayerProgressUpDialog(context, playerLevelUp)
        }
    }

}
