/*
 * Shows a full-screen dialog with a board of chest rewards and a free-chest slot, driven by a
 * ChestsPresenter through the ChestsView callbacks. The presenter is built lazily on first use,
 * along with its repository, notification scheduler and analytics tracker. onViewCreated asks it
 * for chests and wires the view callbacks, and the presenter answers through showRewardContainer,
 * showChest, clearChest and showFreeReward. Choosing a chest opens a chest dialog or a
 * locked-chest popup and then dismisses this board. The chestInProgress flag allows only one of
 * those at a time. Every dismissal posts an inventory refresh and a board-dismissed event on the
 * default EventBus.
 */
package com.drabenex.pictionary.ui.chest

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.chest.Chest
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler
import com.drabenex.pictionary.events2.ChestsBoardDismissedEvent
import com.drabenex.pictionary.events2.InventoryEvent
import com.drabenex.pictionary.fragment.FullScreenDialogFragment
import com.drabenex.pictionary.fragment.chest.ChestDialog
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler
import com.drabenex.pictionary.reactnative.modules.FreeChestOpener
import com.drabenex.pictionary.reward2.OptionalRewards
import com.drabenex.pictionary.reward2.RoundRewards
import com.drabenex.pictionary.storage.ResourceProvider
import com.drabenex.pictionary.utils.TooltipHelper
import com.drabenex.pictionary.view.ChestFreeView
import com.drabenex.pictionary.view.RewardBoardView
import org.greenrobot.eventbus.EventBus

class ChestsBoardDialog : FullScreenDialogFragment(), ChestsContract.ChestsView {

    // Guards against opening more than one chest dialog at a time.
    private var chestInProgress: Boolean = false

    /**
     * Created on first access to presenter, so the fragment must be attached by then: the
     * application context is cast to PictionaryApplication, and the tracker lazy is forced at the
     * same time.
     */
    private val presenterLazy = lazy {
        val app = context?.applicationContext as PictionaryApplication
        ChestsPresenterImpl(this,
            ChestsRepositoryImpl(ServiceLocator.getChestsService(), app.userSessionManager),
            ChestNotificationScheduler(NotificationScheduler(context), ResourceProvider.getInstance()),
            chestsTracker
        )
    }

    /**
     * Lazy, so the tracker is only built when the presenter first needs it.
     */
    private val chestsTrackerLazy = lazy {
        ChestsAnalyticsTracker()
    }
    private val presenter: ChestsContract.ChestsPresenter
        get() = presenterLazy.value

    private val chestsTracker: ChestsTracker
        get() = chestsTrackerLazy.value
    /**
     * These views are looked up on every access; the first two give null when there is no view,
     * while close_button uses !! and throws in that case.
     */
    private val reward_board get() = view?.findViewById<RewardBoardView>(R.id.reward_board)
    private val chest_free get() = view?.findViewById<ChestFreeView>(R.id.chest_free)
    private val close_button get() = view!!.findViewById<View>(R.id.close_button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_chests_board, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set in onCreate, before the dialog is built, so that no title
        // bar is shown.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the callbacks are attached; results reach the views through the
        // ChestsView methods below.
        presenter.requestChests()
        reward_board!!
            .setRewardCallback(object : RewardBoardView.RewardCallback {
                override fun onRewardAction(chest: Chest, isUnlocked: Boolean) {
                    handleChestSelected(chest, isUnlocked)
                }
            })
        chest_free!!.setChestFreeListener(object : ChestFreeView.ChestFreeListener {
            override fun onOpen(chest: Chest) {
                presenter.collectChest(chest)
            }

            override fun onWatchAd(ad: Chest) {
                // Watching an ad is not wired to the presenter here; the free-chest view only
                // shows a tooltip.
                TooltipHelper.showTooltip(chest_free, R.string.tooltip_dash_freechest)
            }

            override fun onCountDownEnd(chest: Chest) {
                // When the countdown runs out, the presenter is asked to open the chest.
                presenter.openChest(chest)
            }
        })
        close_button.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // These events are posted after the base dismissal on every close, whether by the close
        // button, a chest choice or a free reward.
        EventBus.getDefault().post(InventoryEvent(null))
        EventBus.getDefault().post(ChestsBoardDismissedEvent())
    }

    private fun handleChestSelected(chest: Chest, isNext: Boolean) {
        // Non-basic chests, and any chest flagged isNext, open the full chest dialog. Only a basic
        // chest without the flag gets the locked popup.
        if (!chest.isBasic || isNext) {
            showChestDialog(chest, isNext)
        } else {
            showChestPopup(chest)
        }
        // The board closes right after showing the next dialog; that dialog's dismiss listener
        // later clears the guard and calls presenter.onRetry.
        dismiss()
    }

    private fun showChestPopup(chest: Chest) {
        // While a chest dialog or popup is open, further selections are ignored until releaseChest
        // runs.
        if (chestInProgress)
            return
        chestInProgress = true
        // The popup needs a context, so nothing is shown when the fragment is detached.
        context?.let {
            ChestLockedDialog.create(it, chest).apply {
                setOnDismissListener { releaseChest(chest) }
            }.show()
        }
    }

    private fun showChestDialog(chest: Chest, isNext: Boolean) {
        if (chestInProgress)
            return
        chestInProgress = true
        ChestDialog.newInstance(activity, isNext, chest).apply {
            setOnDismissListener { releaseChest(chest) }
        }.show()
    }

    /**
     * Clearing the flag lets a chest be chosen again; onRetry hands control back to the presenter
     * after the chest dialog closes.
     */
    private fun releaseChest(chest: Chest) {
        chestInProgress = false
        presenter.onRetry()
    }

    override fun showRewardContainer(slotsBoard: OptionalRewards) {
        reward_board
            ?.setRewardBoard(slotsBoard, object : RewardBoardView.RewardClickListener {

                override fun onRewardClick(nextReward: Chest) {
                    // Tapping a reward on the board makes the presenter reload chests for that
                    // chest.
                    presenter.reloadChests(nextReward)
                }
            })
    }

    /**
     * Hides the free-chest view; showChest makes it visible again with its contents.
     */
    override fun clearChest() {
        chest_free?.visibility = View.GONE
    }

    override fun showChest(chest: Chest) {
        chest_free?.visibility = View.VISIBLE
        // The view is made visible before it is filled, the reverse of clearChest.
        chest_free?.setChest(chest)
    }

    override fun showFreeReward(freeReward: RoundRewards) {
        // The application is resolved before dismiss() so its session manager can be passed to
        // FreeChestOpener with the free reward.
        val app = context?.applicationContext as PictionaryApplication
        dismiss()
        FreeChestOpener.openFreeChest(app.userSessionManager, freeReward, context)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
