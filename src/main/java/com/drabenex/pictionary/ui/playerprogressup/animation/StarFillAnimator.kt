/*
 * Plays a star progress animation: every star in stars first gets a copy showing the star_on_lvl
 * drawable added over it, the stars in starsToFill before the last are scaled away one after
 * another, and the last one is pulsed, flashed with white copies and cross-faded into an overlay
 * while a sound plays. Control passes through AnimatorSet end callbacks, so the last star's
 * effects start only after the earlier scaling ends. Every effect adds new ImageViews to the
 * star's parent, so each star must already be attached to a ViewGroup.
 */
package com.drabenex.pictionary.ui.playerprogressup.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup
import android.widget.ImageView
import animation.animateAlpha
import animation.animateScale
import animation.pulse
import animator.listeners.onEnd
import animator.listeners.onStart
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ui.playerprogressup.sound.PlayerProgressSoundActions

class StarFillAnimator(
    private val stars: List<ImageView>, private val starsToFill: List<ImageView>,
    private val playerProgressUpSound: PlayerProgressSoundActions
) {
    /**
     * Timings are in milliseconds; scaleDuration also spaces the staggered scale-away starts.
     */
    private val scaleDuration = 150L
    private val pulseDuration = 300L
    private val pulseCount = 3
    private val flashCount = 3
    private val flashDuration = 150L
    private val fadeDuration = 250L

    fun play() {
        fillStars()
    }

    private fun fillStars() {
        stars.forEach { createStar(it) }

        // Only the last star in starsToFill is flashed; an empty list skips all fill animation,
        // though the copies above are still added.
        starsToFill.lastOrNull()?.let { starToFill ->
            val callback = { flashStar(starToFill) }
            // A single star has nothing to scale away, so the flash starts at once.
            if (starsToFill.size == 1) {
                callback.invoke()
            } else {
                postFillStars(callback)
            }
        }
    }

    // Scales every star except the last one in turn; the last scaled star triggers the fill callback.
    private fun postFillStars(fillCallback: () -> Unit) {
        // Posted runnables run in posting order, so each one reads the delay left by the one
        // before. With three stars to fill, the first two start at 0 and 150 ms, and the second
        // one carries the callback.
        var delay = 0L
        starsToFill.dropLast(1).forEachIndexed { index, star ->
            star.post {
                scaleStarAway(star, delay, if (index == starsToFill.dropLast(1).lastIndex) fillCallback else null)
                delay += scaleDuration
            }
        }
    }

    private fun flashStar(starToFill: ImageView) {
        // Three 150 ms pulse sequences take 450 ms. The flashes then start, and the fill waits 3 ×
        // 300 / 2 = 450 ms, which lands inside the third flash (300–600 ms).
        playSequentialPulses(starToFill, flashDuration, flashCount) {
            playFlashes(starToFill, pulseCount, pulseDuration)
            playStarFill(starToFill, pulseCount * pulseDuration / 2)
        }
    }

    private fun playFlashes(
        starToFill: ImageView,
        count: Int,
        duration: Long,
        callback: (() -> Unit)? = null
    ) {
        val animators = mutableListOf<Animator>()
        for (i in 0 until count) {
            // Each flash starts half a duration after the previous one, so 300 ms gives starts at
            // 0, 150 and 300 ms, overlapping within the set.
            animators.add(createStarPulse(starToFill, duration, i * duration / 2))
        }
        val animatorSet = AnimatorSet().apply { playTogether(animators) }
        animatorSet.onEnd { callback?.invoke() }
        animatorSet.start()
    }

    private fun createStarPulse(starToFill: ImageView, duration: Long, delay: Long): Animator {
        val pulse = createFilledStar(starToFill)
        val scale = pulse.animateScale(
            fromScale = 3f,
            toScale = 1f,
            duration = duration
        )
        val alpha = pulse.animateAlpha()
        val animatorSet = AnimatorSet().apply {
            playTogether(scale, alpha)
            startDelay = delay
        }
        // Each flash copy is removed when its animation ends, so repeated flashes leave no views
        // behind.
        animatorSet.onEnd { (starToFill.parent as ViewGroup).removeView(pulse) }
        return animatorSet
    }

    private fun playStarFill(starToFill: ImageView, delay: Long) {
        // The white copy starts fully visible and cross-fades into the untinted overlay, which is
        // not removed afterward.
        val filledStar = createFilledStar(starToFill).apply { alpha = 1f }
        val starOverlay = createStarOverlay(starToFill)
        val overlayAlpha = starOverlay.animateAlpha(0f, 1f, fadeDuration)
        val starAlpha = filledStar.animateAlpha(1f, 0f, fadeDuration)
        val filledStarPulse = filledStar.pulse(scale = 2f, duration = fadeDuration, delay = fadeDuration / 2)
        val starPulse = starOverlay.pulse(scale = 2f, duration = fadeDuration, delay = fadeDuration / 2)
        val originalStarPulse = starToFill.pulse(scale = 2f, duration = fadeDuration, delay = fadeDuration / 2)

        AnimatorSet().apply {
            playTogether(overlayAlpha, starAlpha, starPulse, filledStarPulse, originalStarPulse)
            startDelay = delay
            // The sound plays when the delayed set actually starts, not when it is built.
            onStart { playerProgressUpSound.playRouletteSound() }
        }.start()
    }

    private fun playSequentialPulses(
        star: ImageView,
        duration: Long,
        count: Int,
        completionCallback: () -> Unit
    ) {
        val pulses = mutableListOf<Animator>()
        for (i in 0 until count) {
            pulses.add(createPulseSequence(star, duration))
        }

        AnimatorSet().apply {
            // Sequential play makes each squeeze-and-bounce finish before the next begins. The
            // callback runs after the last one.
            playSequentially(pulses)
            onEnd { completionCallback.invoke() }
        }.start()
    }

    private fun createPulseSequence(star: ImageView, duration: Long): Animator {
        return AnimatorSet().apply {
            // Each step gets a third of the duration by integer division, so 150 ms gives 50 ms
            // steps: 1 → 0.9 → 1.3 → 1.
            playSequentially(
                star.animateScale(fromScale = 1f, toScale = 0.9f, duration = duration / 3),
                star.animateScale(fromScale = 0.9f, toScale = 1.3f, duration = duration / 3),
                star.animateScale(fromScale = 1.3f, toScale = 1f, duration = duration / 3)
            )
        }
    }

    private fun createFilledStar(starToFill: ImageView): ImageView {
        val pulse = addTransparentStar(starToFill, R.drawable.star_on_lvl)
        // mutate() gives this view its own drawable state, so the white SRC_IN tint (colour
        // replaced, shape alpha kept) does not reach other views using the same resource.
        pulse.drawable?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        return pulse
    }

    private fun createStarOverlay(starToFill: ImageView): ImageView {
        return addTransparentStar(starToFill, R.drawable.star_on_lvl)
    }

    private fun createStar(starToFill: ImageView): ImageView {
        return addStarView(starToFill, R.drawable.star_on_lvl)
    }

    /**
     * The new view is appended to the star's parent with the star's layout params, so it draws
     * above children added earlier. The cast fails if the star has no ViewGroup parent.
     */
    private fun addStarView(star: ImageView, resId: Int): ImageView {
        val view = ImageView(star.context).apply {
            setImageResource(resId)
        }
        (star.parent as ViewGroup).addView(view, star.layoutParams)
        return view
    }

    private fun addTransparentStar(star: ImageView, resId: Int): ImageView {
        val transparentStar = addStarView(star, resId)
        transparentStar.alpha = 0f
        return transparentStar
    }

    private fun scaleStarAway(star: ImageView, delay: Long, callback: (() -> Unit)?) {
        val transparentStar = createStarOverlay(star)
        val transparentANimator = transparentStar.animateAlpha()
        val filledStarAnimator = transparentStar.pulse(scale = 1.5f, duration = scaleDuration, delay = scaleDuration / 2)
        val starAnimator = star.pulse(scale = 1.5f, duration = scaleDuration, delay = scaleDuration / 2)

        AnimatorSet().apply {
            playTogether(transparentANimator, filledStarAnimator, starAnimator)
            // Setting duration on the set overrides each child's own duration with scaleDuration.
            duration = scaleDuration
            startDelay = delay
            // Only the last scaled star gets a non-null callback, which starts the flash.
            onEnd { callback?.invoke() }
        }.start()
    }
}
