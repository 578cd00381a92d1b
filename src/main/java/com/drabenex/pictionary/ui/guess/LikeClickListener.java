/*
 * Wraps a no-argument Kotlin function as a click listener that calls it on every click, ignoring
 * the view.
 */
package com.drabenex.pictionary.ui.guess;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class LikeClickListener implements View.OnClickListener {
   final Function0 completion;

   @Override
   public final void onClick(View it) {
      this.completion.invoke();
   }

   LikeClickListener(Function0 completion) {
      this.completion = completion;
   }
}
