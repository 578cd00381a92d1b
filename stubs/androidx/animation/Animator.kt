/* Stand-in for android-ktx 0.x's Animator extensions (androidx.animation; not served). */
package androidx.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs action when the animation ends, as a listener added to the animator. */
inline fun Animator.doOnEnd(crossinline action: (animator: Animator) -> Unit) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator) = action(animator)
    })
}
