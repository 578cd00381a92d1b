/*
 * Shows a limited-time shop offer as a full-screen dialog and forwards user actions to a
 * presenter. The presenter is built lazily from fetch and dismiss use cases, a tracker, a shop
 * listener and main-thread scheduling. It calls back into `displayOffer`, `showError` and
 * `onOfferPurchased`. Loading starts in `onViewCreated`, either for the notification key in the
 * arguments or through the presenter's default path. `onStart`/`onStop` subscribe and unsubscribe
 * the presenter, and every dismissal posts a dismissed event on the default EventBus.
 */
package com.drabenex.pictionary.ui.limited_time_offer

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import animation.animateAlpha
import animation.animateScale
import com.drabenex.gamescommon.shop.ShopManager_
import com.drabenex.pictionary.CrashReporter
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.R.id.big_item
import com.drabenex.pictionary.R.id.big_item_image
import com.drabenex.pictionary.R.id.big_item_sub_title
import com.drabenex.pictionary.R.id.big_item_title
import com.drabenex.pictionary.R.id.close_button
import com.drabenex.pictionary.R.id.include
import com.drabenex.pictionary.R.id.special_offer_buy_button_background
import com.drabenex.pictionary.R.id.special_offer_buy_button_container
import com.drabenex.pictionary.R.id.special_offer_buy_button_content
import com.drabenex.pictionary.R.id.special_offer_buy_button_text
import com.drabenex.pictionary.R.id.special_offer_discount
import com.drabenex.pictionary.R.id.special_offer_discount_background
import com.drabenex.pictionary.R.id.special_offer_footer
import com.drabenex.pictionary.R.id.special_offer_popup_body
import com.drabenex.pictionary.R.id.special_offer_sub_title
import com.drabenex.pictionary.R.id.special_offer_timer
import com.drabenex.pictionary.R.id.special_offer_title
import com.drabenex.pictionary.R.id.up_section
import com.drabenex.pictionary.R.id.up_section_item_1
import com.drabenex.pictionary.R.id.up_section_item_1_image
import com.drabenex.pictionary.R.id.up_section_item_1_text
import com.drabenex.pictionary.R.id.up_section_item_2
import com.drabenex.pictionary.R.id.up_section_item_2_image
import com.drabenex.pictionary.R.id.up_section_item_2_text
import com.drabenex.pictionary.R.id.up_section_item_3
import com.drabenex.pictionary.R.id.up_section_item_3_image
import com.drabenex.pictionary.R.id.up_section_item_3_text
import com.drabenex.pictionary.R.id.up_section_plus_1_2
import com.drabenex.pictionary.R.id.up_section_plus_2_3
import com.drabenex.pictionary.TaggedLogger
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.data.shop.LimitedTimeOfferCache
import com.drabenex.pictionary.data.shop.ShopLimitedTimeOfferFetcher
import com.drabenex.pictionary.data.shop.RetrofitLimitedTimeOfferRepository
import com.drabenex.pictionary.data.shop2.DismissPromotionUseCase
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer
import com.drabenex.pictionary.data.shop2.PromotionDismissRepository
import com.drabenex.pictionary.data.shop2.LimitedTimeOfferUseCase
import com.drabenex.pictionary.data.shop2.NoAdsProduct
import com.drabenex.pictionary.data.shop2.OutstandingItem
import com.drabenex.pictionary.data.shop2.ShopProduct
import com.drabenex.pictionary.events2.EventPoster
import com.drabenex.pictionary.events.LimitedTimeOfferDismissedEvent
import com.drabenex.pictionary.fragment.FullScreenDialogFragment
import com.drabenex.pictionary.reporting.specialoffer.SpecialOfferContract
import com.drabenex.pictionary.reporting.specialoffer.LimitedTimeOfferPresenter
import com.drabenex.pictionary.ui.shop.product.ProductDrawables
import com.drabenex.pictionary.view.AutoResizeTextView
import com.drabenex.pictionary.view.SoundButton
import com.drabenex.tools.widget.CustomFontTextView
import com.drabenex.tools.widget.OutlineTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class LimitedTimeOfferFragment : FullScreenDialogFragment(),
    SpecialOfferContract.SpecialOfferView {

    companion object {
        /**
         * Arguments key for the notification key; `onViewCreated` checks whether it is present to
         * pick the loading path.
         */
        private const val NOTIFICATION_KEY = "notification_key"

        @JvmStatic
        fun newInstance(notificationKey: String): LimitedTimeOfferFragment {
            val fragment = LimitedTimeOfferFragment()
            val args = Bundle()
            args.putString(NOTIFICATION_KEY, notificationKey)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws if called before `onCreateView` or after the view is destroyed, so every view lookup
     * below depends on the view being alive.
     */
    private fun requireView() = view!!

    /**
     * State array assigned to the buy button background on `ACTION_DOWN`, so the drawable draws
     * its pressed look.
     */
    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    /**
     * Assigned on `ACTION_UP`, holding the negated pressed and focused attributes so the
     * background returns to its normal look.
     */
    private val releasedState =
        intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_focused)

    /**
     * Built on first access, which is normally the `onViewCreated` call, because building it needs
     * the context and the activity's application.
     */
    private val presenter: SpecialOfferContract.SpecialOfferPresenter by lazy { createPresenter() }

    /**
     * Wires this fragment in as the view and supplies the scheduler that the presenter receives
     * its results on; the `context!!` calls require the fragment to be attached.
     */
    private fun createPresenter(): LimitedTimeOfferPresenter {
        return LimitedTimeOfferPresenter(
            this,
            createFetchUseCase(),
            LimitedTimeOfferTracker(context!!),
            LimitedTimeOfferShopListener(ShopManager_.getInstance_(context!!)),
            AndroidSchedulers.mainThread(),
            TaggedLogger(),
            CrashReporter(),
            createDismissUseCase()
        )
    }

    /**
     * The dismiss path gets its own Retrofit repository over the shared product repository and is
     * bound to the current session's user id.
     */
    private fun createDismissUseCase(): DismissPromotionUseCase {
        val productRepository = ServiceLocator.getProductRepository()
        val retrofitRepository: PromotionDismissRepository =
            RetrofitLimitedTimeOfferRepository(productRepository)
        // The cast assumes the hosting activity belongs to a `PictionaryApplication`.
        val application = activity?.application as PictionaryApplication
        val userId = application.userSessionManager.userId
        return DismissPromotionUseCase(userId, retrofitRepository)
    }

    /**
     * Each call creates a fresh `LimitedTimeOfferCache`; because the presenter is lazy, that
     * happens once per fragment instance.
     */
    private fun createFetchUseCase(): LimitedTimeOfferUseCase {
        val application = activity?.application as PictionaryApplication
        val productRepository = ServiceLocator.getProductRepository()
        val cache = LimitedTimeOfferCache()
        val repository =
            ShopLimitedTimeOfferFetcher(productRepository, cache, application.configurationInteractor)
        val userId = application.userSessionManager.userId
        return LimitedTimeOfferUseCase(userId, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_special_offer_popup, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments

        // A stored notification key makes the presenter load that specific offer; without one the
        // presenter decides what to load.
        if (arguments != null && arguments.containsKey(NOTIFICATION_KEY)) {
            presenter.loadOffer(arguments.getString(NOTIFICATION_KEY))
        } else {
            presenter.onViewCreated()
        }
    }

    /**
     * Fills the layout from the offer: texts, countdown, buy label, the big highlighted item, and
     * up to three upper-section slots with plus signs between them.
     */
    override fun displayOffer(limitedTimeOffer: LimitedTimeOffer) {

        requireView().findViewById<TextView>(special_offer_title)
            .text = limitedTimeOffer.localizedTitle
        requireView().findViewById<TextView>(special_offer_sub_title)
            .text = limitedTimeOffer.localizedSubTitleKey
        // Hands the timer view, the offer end date and the "last chance" string to
        // `CountDownUpdater`, which drives the timer text from then on.
        CountDownUpdater(
        )
            .startCountdown(
                requireView().findViewById(special_offer_timer),
                limitedTimeOffer.promotionEndDate,
                getString(R.string.last_chance)
            )
        requireView().findViewById<TextView>(special_offer_footer)
            .text = limitedTimeOffer.localizedFooter
        requireView().findViewById<CustomFontTextView>(special_offer_buy_button_text)
            .text = getBuyLabel(limitedTimeOffer.productId)

        showBigItem(limitedTimeOffer.outstandingItem)

        showPlusSigns(limitedTimeOffer.items)

        val upperSectionProducts = createUpperSectionProducts()
        // Items are bound to slots by position, so item 0 goes to slot 1, item 1 to slot 2, and so
        // on; the section is only made visible when there is at least one item.
        if (!limitedTimeOffer.items.isEmpty()) {

            limitedTimeOffer.items.forEachIndexed { index, limitedTimeOfferProduct ->
                bindUpperItem(
                    limitedTimeOfferProduct,
                    upperSectionProducts[index]
                )
            }
            requireView().findViewById<LinearLayout>(up_section).visibility = View.VISIBLE
        }

        bindBuyButton(limitedTimeOffer)

        // The close button takes the same route as an error: it reports to the target fragment and
        // dismisses.
        requireView().findViewById<SoundButton>(close_button)
            .setOnClickListener { showError() }
    }

    /**
     * Hides the discount badge and its background when the discount text is null or empty; the
     * text is assigned either way.
     */
    private fun bindBuyButton(limitedTimeOffer: LimitedTimeOffer) {
        if (TextUtils.isEmpty(limitedTimeOffer.localizedDiscount)) {
            requireView().findViewById<ImageView>(special_offer_discount_background).visibility =
                View.GONE
            requireView().findViewById<AutoResizeTextView>(special_offer_discount).visibility =
                View.GONE
        }
        requireView().findViewById<AutoResizeTextView>(special_offer_discount).text =
            limitedTimeOffer.localizedDiscount

        // Offset used to fake a press: the content sits with 4dp bottom padding at rest and moves
        // it to the top while pressed, so the label shifts down by 4dp.
        val size4dp = context!!.resources.getDimension(R.dimen.size_4dp)

        requireView().findViewById<View>(special_offer_buy_button_container)
            .setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    requireView().findViewById<ConstraintLayout>(
                        special_offer_buy_button_content
                    ).setPadding(0, 0, 0, size4dp.toInt())
                    // Restores the released drawable state before asking the presenter to show the
                    // offer for purchase.
                    requireView().findViewById<View>(special_offer_buy_button_background).background.state =
                        releasedState
                    presenter.showOffer(limitedTimeOffer)
                } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<ConstraintLayout>(
                        special_offer_buy_button_content
                    ).setPadding(0, size4dp.toInt(), 0, 0)
                    requireView().findViewById<View>(special_offer_buy_button_background).background.state =
                        pressedState
                    // Forces a redraw so the new pressed state appears right away.
                    requireView().findViewById<View>(special_offer_buy_button_background)
                        .invalidate()
                }
                true
            }
    }

    /**
     * If a target fragment was set, reports result code 888666 with an empty intent before
     * dismissing; without a target it only dismisses.
     */
    override fun showError() {
        val targetFragment = targetFragment
        if (targetFragment != null) {
            targetFragment.onActivityResult(
                targetRequestCode,
                888666,
                Intent()
            )
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        // Posted on every dismissal, including those that follow a purchase or the close button,
        // since both end in `dismiss()`.
        EventBus.getDefault().post(LimitedTimeOfferDismissedEvent())
    }

    /**
     * Posts the two `EventPoster` events first, then reports result code 555666 to any target
     * fragment, then dismisses, which also triggers the dismissed event.
     */
    override fun onOfferPurchased() {
        EventPoster.postEmpty()
        EventPoster.postNullInventory()

        if (targetFragment != null) {
            targetFragment!!.onActivityResult(
                targetRequestCode,
                555666,
                Intent()
            )
        }

        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Paired with `unsubscribe` in `onStop`, so presenter work is only active while the
        // fragment is started.
        presenter.subscribe()

        // Runs on every `onStart`, so the entrance animation replays whenever the dialog becomes
        // visible again.
        startAnimations()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    /**
     * Staggers the entrances by delay: body at 0ms, subtitle and timer at 100ms, upper section at
     * 300ms, buy button at 400ms and footer at 500ms. With the 600ms scale, the footer settles at
     * about 1100ms.
     */
    private fun startAnimations() {

        val popupBody: View = requireView().findViewById(special_offer_popup_body)
        val popupBodyAnimation = createEntranceAnimation(popupBody, 0)

        val subTitle: TextView = requireView().findViewById(special_offer_sub_title)
        val subTitleAnimation = createEntranceAnimation(subTitle, 100)

        val timer: AutoResizeTextView = requireView().findViewById(special_offer_timer)
        val timerAnimation = createEntranceAnimation(timer, 100)

        // `include` is the container of the upper section, so its slots animate as one block.
        val upperSection: View = requireView().findViewById(include)
        val upperSectionAnimation = createEntranceAnimation(upperSection, 300)

        val buyButton: View = requireView().findViewById(special_offer_buy_button_container)
        val buyButtonAnimation = createEntranceAnimation(buyButton, 400)

        val footer: TextView = requireView().findViewById(special_offer_footer)
        val footerAnimation = createEntranceAnimation(footer, 500)

        val set = AnimatorSet()
        set.playTogether(
            popupBodyAnimation,
            subTitleAnimation,
            timerAnimation,
            upperSectionAnimation,
            buyButtonAnimation,
            footerAnimation
        )
        set.start()
    }

    /**
     * Scales the view from half size to full over 600ms after `delay`, overshooting with tension
     * 1.5, while the alpha animation runs at the same time and is given no delay.
     */
    private fun createEntranceAnimation(view: View, delay: Long): AnimatorSet {
        val interpolator = OvershootInterpolator(1.5f)

        val set = AnimatorSet()
        // Only the listed arguments are given; the others keep the helpers' defaults
        set.playTogether(
            view.animateScale(
                fromScale = 0.5f,
                toScale = 1.0f,
                duration = 600,
                startDelay = delay,
                interpolator = interpolator
            ),
            view.animateAlpha(duration = 600)
        )
        return set
    }

    /**
     * Prefers the label the shop manager has for the SKU. If that is null, it falls back to the
     * localized "buy" string upper-cased in the default locale.
     */
    private fun getBuyLabel(sku: String): String {
        val application = PictionaryApplication.getInstance()
        val shopManager = application.shopManager
        val productLabel = shopManager.getProductLabel(sku)
        return productLabel
            ?: context!!.getString(
                R.string.buy
            ).toUpperCase()
    }

    /**
     * Collects the three fixed slots in layout order, which gives the indices that `displayOffer`
     * uses.
     */
    private fun createUpperSectionProducts(): List<UpperSectionProduct> {
        return listOf(
            UpperSectionProduct(
                requireView().findViewById(up_section_item_1),
                requireView().findViewById(up_section_item_1_image),
                requireView().findViewById(up_section_item_1_text)
            ),
            UpperSectionProduct(
                requireView().findViewById(up_section_item_2),
                requireView().findViewById(up_section_item_2_image),
                requireView().findViewById(up_section_item_2_text)
            ),
            UpperSectionProduct(
                requireView().findViewById(up_section_item_3),
                requireView().findViewById(up_section_item_3_image),
                requireView().findViewById(up_section_item_3_text)
            )
        )
    }

    /**
     * With an item, shows the `big_item` container and fills its title, subtitle and image.
     * Without one, only the title is hidden and the container's visibility is left unchanged.
     */
    private fun showBigItem(outstandingItem: OutstandingItem?) {
        val bigItemTitle: OutlineTextView = requireView().findViewById(big_item_title)

        if (outstandingItem != null) {
            requireView().findViewById<ConstraintLayout>(big_item).visibility = View.VISIBLE

            bigItemTitle.text = outstandingItem.product.title
            requireView().findViewById<AutoResizeTextView>(big_item_sub_title)
                .text = outstandingItem.subTitle

            val image = requireView().findViewById<ImageView>(
                big_item_image
            )
            image.setImageDrawable(loadDrawable(outstandingItem.product))

        } else {
            bigItemTitle.visibility = View.GONE
        }
    }


    /**
     * No-ads products get their drawable wrapped with a 24dp inset on all four sides, so they
     * appear smaller inside the big item image. Every other product uses the drawable as is.
     */
    private fun loadDrawable(shopProduct: ShopProduct): Drawable {
        val drawable = createDrawable(shopProduct)

        if (shopProduct is NoAdsProduct) {

            val size24dp = resources.getDimensionPixelSize(
                R.dimen.size_24dp
            )
            return InsetDrawable(drawable, size24dp)
        } else {
            return drawable
        }

    }

    /**
     * Shows the slot and sets its label and image from the product. Slots that no item is bound to
     * keep their layout visibility.
     */
    private fun bindUpperItem(shopProduct: ShopProduct, upperSectionProduct: UpperSectionProduct) {
        upperSectionProduct.item.visibility = View.VISIBLE

        upperSectionProduct.text.text = shopProduct.title

        val drawable = createDrawable(shopProduct)
        upperSectionProduct.image.setImageDrawable(drawable)
    }

    private fun createDrawable(shopProduct: ShopProduct): Drawable {
        // A new `ProductDrawables` is created for every lookup, and the `context!!` call requires
        // the fragment to be attached.
        return ProductDrawables().getDrawable(shopProduct, context!!)
    }

    /**
     * The plus signs sit between slots. For example, two items show only the 1–2 sign, three items
     * show both, and zero or one item shows none.
     */
    private fun showPlusSigns(items: List<ShopProduct>) {

        if (items.size > 1) {
            requireView().findViewById<ImageView>(up_section_plus_1_2).visibility = View.VISIBLE
        }

        if (items.size > 2) {
            requireView().findViewById<ImageView>(up_section_plus_2_3).visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Groups one upper-section slot's container, image and label views so that an item can be
     * bound to the slot in one call.
     */
    data class UpperSectionProduct(val item: View, val image: ImageView, val text: TextView)
}
