@file:JvmName("ViewAnimations")

package animation

import android.animation.Animator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

// Kotlin callers' top-level names for the helpers of ViewAnimationsKt, with the same defaults.

fun View.animateAlpha(from: Float = 0f, to: Float = 1f, duration: Long = 1000,
                      interpolator: TimeInterpolator = LinearInterpolator()): Animator =
        ViewAnimationsKt.animateAlpha(this, from, to, duration, interpolator)

fun View.animateScale(fromScale: Float = 0f, fromScaleX: Float = fromScale, fromScaleY: Float = fromScale,
                      toScale: Float = 0f, toScaleX: Float = toScale, toScaleY: Float = toScale,
                      duration: Long = 1000, startDelay: Long = 0,
                      interpolator: TimeInterpolator = LinearInterpolator()): Animator =
        ViewAnimationsKt.animateScale(this, fromScale, fromScaleX, fromScaleY, toScale, toScaleX, toScaleY,
                duration, startDelay, interpolator)

/** Grows to scale and back over duration, after delay. */
fun View.pulse(scale: Float, duration: Long, delay: Long): Animator =
        ViewAnimationsKt.pulse(this, 1f, 1f, 1f, 1f, 1f, 1f, scale, duration, duration / 2)
                .apply { startDelay = delay }

/** Scales from fromScale to toScale, overshooting by tension. */
fun View.pulse(fromScale: Float, toScale: Float, tension: Float = 2f, duration: Long = 1000,
               startDelay: Long = 0): Animator =
        ViewAnimationsKt.animateScale(this, fromScale, fromScale, fromScale, toScale, toScale, toScale,
                duration, startDelay, OvershootInterpolator(tension))
