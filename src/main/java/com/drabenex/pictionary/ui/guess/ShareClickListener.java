/*
 * Turns a no-argument Kotlin function into a click listener; each click invokes it and the clicked
 * view goes unused.
 */
package com.drabenex.pictionary.ui.guess;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ShareClickListener implements View.OnClickListener {
   final Function0 completion;

   @Override
   public final void onClick(View it) {
      this.completion.invoke();
   }

   ShareClickListener(Function0 completion) {
      this.completion = completion;
   }
}
