/*
 * A floating promotion button that shows a limited-time offer's title and a live countdown to its
 * end, then slides in from the side. showOffer fills the title, replaces any running countdown
 * subscription with a new one from CountDownUpdater, and animates the view in. hide and detaching
 * from the window both dispose the countdown, so at most one timer is held and it does not outlive
 * the view.
 */
package com.drabenex.pictionary.ui.limited_time_offer

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator

import com.drabenex.pictionary.R
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer

import io.reactivex.disposables.Disposable

import android.widget.TextView

class SpecialOfferFloatingButtonView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Current countdown subscription; it is null whenever no countdown is held.
     */
    private var timerDisposable: Disposable? = null
    private val special_offer_floating_button_title get() = findViewById<TextView>(R.id.special_offer_floating_button_title)
    private val special_offer_floating_button_timer get() = findViewById<TextView>(R.id.special_offer_floating_button_timer)

    init {
        View.inflate(context, R.layout.layout_special_offer_floating_button, this)
    }

    fun showOffer(limitedTimeOffer: LimitedTimeOffer) {
        special_offer_floating_button_title.text = limitedTimeOffer.getLocalizedTitle()
        // Disposing the previous timer first keeps repeated showOffer calls from leaving two
        // countdowns writing into the same timer TextView.
        timerDisposable?.dispose()
        timerDisposable = CountDownUpdater().startCountdown(special_offer_floating_button_timer,
                limitedTimeOffer.getPromotionEndDate(),
                context.getString(R.string.last_chance))
        showWithAnimation()
    }

    private fun showWithAnimation() {
        visibility = View.VISIBLE
        measureScreen()
        // Moves translationX from the measured width minus 30dp down to 30dp, so the view starts
        // pushed right and settles 30dp right of its layout position. With width 300 and 30dp =
        // 90px, it travels from 210 to 90.
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, (measuredWidth - context.resources.getDimension(R.dimen.size_30dp)),
                context.resources.getDimension(R.dimen.size_30dp)).apply {
            duration = 1200L
            // A tension of 2 makes the slide pass its end point and spring back.
            interpolator = OvershootInterpolator(2f)
            start()
        }
    }

    // Measures the view against the full display size so the slide-in start offset is known
    private fun measureScreen() {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.let {
            val size = Point(0, 0)
            it.getSize(size)
            measure(size.x, size.y)
        }
    }

    fun hide() {
        timerDisposable?.dispose()
        timerDisposable = null
        visibility = View.GONE
    }

    /**
     * Stops the countdown before detach so it no longer updates a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        timerDisposable?.dispose()
        timerDisposable = null
        super.onDetachedFromWindow()
    }
}
