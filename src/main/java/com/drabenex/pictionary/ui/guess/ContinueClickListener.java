/*
 * Adapts a Kotlin no-argument function to a click listener, invoking it on each click and ignoring
 * the clicked view.
 */
package com.drabenex.pictionary.ui.guess;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ContinueClickListener implements View.OnClickListener {
   final Function0 completion;

   @Override
   public final void onClick(View it) {
      this.completion.invoke();
   }

   ContinueClickListener(Function0 completion) {
      this.completion = completion;
   }
}
